/*
 * Binds a list of Program objects to RecyclerView rows that show a start time, a title, an
 * optional picture and an expandable episode description. onBindViewHolder fills each row and
 * calls showDescription to choose which archive icon and which description views are visible. A
 * tap on a row makes the view holder flip that program's expanded flag, and onBindViewHolder reads
 * the flag back on the next bind. The view holders reach the same schedule list through their
 * adapter reference. getProgramPositionNow finds the row whose time span covers the current
 * moment.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.schedule;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import mobi.caltetra.vestifmcore.R;
import mobi.caltetra.vestifmcore.datalayer.api.model.BrandItem;
import mobi.caltetra.vestifmcore.domainlayer.models.Program;

public class ScheduleSingleDayAdapter extends RecyclerView.Adapter<ScheduleSingleDayAdapter.ProgramViewHolder>{

    private static final DateFormat DATE_FORMAT = new SimpleDateFormat("HH:mm");

    private List<Program> schedule;
    private Context ctx;
    private LayoutInflater inflater;
    private OnArchieveClick listener;
    /**
     * Read once in the constructor; when false, every row hides its picture view whatever picture
     * the program has.
     */
    private final boolean programPicturesEnabled;


    public ScheduleSingleDayAdapter(List<Program> schedule, Context ctx, OnArchieveClick listener) {
        this.schedule = schedule;
        this.ctx = ctx;
        this.listener = listener;
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        programPicturesEnabled = ctx.getResources().getBoolean(R.bool.program_pictures_enabled);
    }

    /**
     * Replaces the whole list and redraws every row, since notifyDataSetChanged carries no finer
     * change detail; view holders see the new list through their adapter reference.
     */
    public void setSchedule(List<Program> schedule){
        this.schedule = schedule;
        notifyDataSetChanged();
    }

    @Override
    public ProgramViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_schedule_single_day, parent, false);
        return new ProgramViewHolder(view, ctx, this);
    }

    @Override
    public void onBindViewHolder(ProgramViewHolder holder, final int position) {
        final Program program = schedule.get(position);

        holder.titleView.setText(program.getTitle());

        // Both archive icons get a new listener on every bind so a recycled row never keeps the
        // previous program's callback; a program with no brand item makes the tap do nothing.
        holder.programArchieveDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrandItem brandItem = program.getBrandItem();
                if (brandItem != null)
                    listener.onArchieveClick(brandItem.id);
            }
        });

        holder.programArchieve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrandItem brandItem = program.getBrandItem();
                if (brandItem != null)
                    listener.onArchieveClick(brandItem.id);
            }
        });

        // The picture is shown only when the resource flag allows it and the picture string is
        // non-empty; GONE otherwise, so the row gives up that space.
        if (programPicturesEnabled && !program.getPicture().equals("")) {
            holder.iconView.setVisibility(View.VISIBLE);
            Picasso.with(ctx).load(program.getPicture()).into(holder.iconView);
        } else {
            holder.iconView.setVisibility(View.GONE);
        }

        showDescription(holder, program, position);

        String timeString = DATE_FORMAT.format(program.getStart());
        holder.timeView.setText(timeString);
    }


    /**
     * Chooses between two row layouts: with episode text, the arrow and expandable panel are used
     * and the archive icon sits inside the panel; without it, the panel is hidden and the archive
     * icon appears outside.
     */
    private void showDescription(ProgramViewHolder holder, Program program, int position ) {
        if(null != program.getEpisode() && !program.getEpisode().equals("")) {
            holder.programDescription.setText(program.getEpisode());
            holder.arrow.setVisibility(View.VISIBLE);

            //Ставим стрелочку текста
            if (schedule.get(position).isExpanded()) {
                holder.arrow.setRotation(180);
                holder.descroptionView.setVisibility(View.VISIBLE);
            } else {
                holder.arrow.setRotation(0);
                holder.descroptionView.setVisibility(View.GONE);
            }

            // INVISIBLE rather than GONE keeps the icon's space in the panel when there is no
            // brand or it has no audio episodes.
            if (program.getBrandItem() != null && program.getBrandItem().countAudioEpisodes != 0) {
                holder.programArchieveDescription.setVisibility(View.VISIBLE);
            } else {
                holder.programArchieveDescription.setVisibility(View.INVISIBLE);
            }

            holder.programArchieve.setVisibility(View.GONE);

        } else {
            hideDescription(holder);

            if (program.getBrandItem() != null && program.getBrandItem().countAudioEpisodes != 0){
                holder.programArchieve.setVisibility(View.VISIBLE);
            }
            else{
                holder.programArchieve.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Clearing the text matters beyond display: ProgramViewHolder.onClick treats empty description
     * text as not expandable, so a recycled holder would otherwise toggle a panel holding another
     * program's episode.
     */
    private void hideDescription(ProgramViewHolder holder){

        holder.descroptionView.setVisibility(View.GONE);
        holder.programDescription.setText("");
        holder.arrow.setVisibility(View.GONE);
    }



    @Override
    public long getItemId(int position) {
        // The id is the row index, so it changes when the list is replaced and does not follow a
        // program.
        return position;
    }

    @Override
    public int getItemCount() {
        return schedule.size();
    }

    /**
     * Returns the index of the first program whose span holds the current time, start inclusive
     * and end exclusive; 0 when none does, including an empty list.
     */
    public int getProgramPositionNow(){
        final Date now = Calendar.getInstance().getTime();
        int pos=0;
        for (Program program:schedule){
            Date programStart = program.getStart();
            Date programEnd = program.getEnd();
            // With programs 10:00–11:00 and 11:00–12:00 and now at 11:00, the first fails because
            // its end is not after now, and the second matches on an equal start, giving 1.
            if ((programStart.before(now) || programStart.equals(now)) && programEnd.after(now)){
                return pos;
            }
            pos++;
        }
        return 0;
    }



    public static class ProgramViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{


        private View arrow;
        private Context ctx;
        private TextView timeView;
        private TextView programDescription;
        private TextView titleView;
        private RelativeLayout descroptionView;
        private ImageView programArchieve;
        private ImageView programArchieveDescription;
        private ScheduleSingleDayAdapter adapter;
        private ImageView iconView;
        public TextView programSocial;

        public ProgramViewHolder(View itemView, Context ctx, ScheduleSingleDayAdapter adapter) {
            super(itemView);

            this.adapter = adapter;

            this.ctx = ctx;
            programArchieve = (ImageView) itemView.findViewById(R.id.program_archieve);
            programArchieveDescription = (ImageView) itemView.findViewById(R.id.program_archieve_deskription);
            iconView = (ImageView) itemView.findViewById(R.id.schedule_icon);
            programSocial = (TextView) itemView.findViewById(R.id.program_social);
            titleView = (TextView) itemView.findViewById(R.id.program_title);
            descroptionView = (RelativeLayout) itemView.findViewById(R.id.description_view);
            programDescription = (TextView) itemView.findViewById(R.id.program_descroption);
            arrow = itemView.findViewById(R.id.arrow);
            timeView = (TextView) itemView.findViewById(R.id.program_time);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // Rows without episode text ignore taps; showDescription sets or clears that text on
            // each bind.
            if (!programDescription.getText().toString().isEmpty()) {
                if (adapter.schedule.get(getAdapterPosition()).isExpanded()) {
                    arrow.setRotation(0);
                    descroptionView.setVisibility(View.GONE);
                } else {
                    arrow.setRotation(180);
                    descroptionView.setVisibility(View.VISIBLE);

                }

                // Storing the flipped flag on the shared program object is what lets
                // onBindViewHolder restore the same state when this row is bound again.
                adapter.schedule.get(getAdapterPosition()).setExpanded
                        (!adapter.schedule.get(getAdapterPosition()).isExpanded());
            }
        }
    }

    public interface OnArchieveClick {
        void onArchieveClick(int brandId);
    }
}
