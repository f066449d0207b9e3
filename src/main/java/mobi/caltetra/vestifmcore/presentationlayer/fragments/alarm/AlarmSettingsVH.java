/*
 * Holds one alarm row. bind writes the formatted days and time into the text view and sets the
 * checkbox from the model. A checkbox tap flips the model's enabled flag and reports it through
 * the adapter's listener.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.alarm;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.github.norvorio.presentationlayer.fragments.core.BaseVH;

import java.util.Set;

import mobi.caltetra.radiorus.R;

public class AlarmSettingsVH extends BaseVH<AudioAlarmUIModel> {

    @BindView(androidx.loader.R.id.text)
    TextView text;

    @BindView(R.id.checkBox)
    CheckBox checkBox;

    private final AlarmSettingAdapter.Listener onChangeState;
    private final AlarmTextFormatter formatter;

    public AlarmSettingsVH(View itemView, AlarmSettingAdapter.Listener onChangeState, AlarmTextFormatter formatter) {
        super(itemView);
        this.formatter = formatter;
        this.onChangeState = onChangeState;

        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleAlarm(itemView, v);
            }
        });
    }

    void toggleAlarm(View itemView, View v) {
        // Reads the row's model from the item view's tag, not from bind, so the tag must hold this
        // row's AudioAlarmUIModel; a null tag throws on the next line.
        AudioAlarmUIModel tag = (AudioAlarmUIModel) itemView.getTag();
        // The flag is flipped in place, so the listener receives the very object the tag holds,
        // already carrying the new state.
        tag.setEnabled(!tag.isEnabled());
        onChangeState.changeState(tag);
    }

    @Override
    public void bind(AudioAlarmUIModel model, int position, Set<String> payload) {
        CharSequence chars = formatter.formatAlarmTime(model.getDays(),
                model.getHour(),
                model.getMenute());
        text.setText(chars);
        checkBox.setChecked(model.isEnabled());
    }
}
