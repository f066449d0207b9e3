/*
 * Picks the next enabled alarm from a list, converts it to an absolute time, and schedules or
 * cancels one broadcast through AlarmManager. The usual path is getNextAlarm, then getTime on its
 * result, then setAlarm with the returned millis. clearAlarm removes what setAlarm scheduled.
 * getNextAlarm and getTime both move the one shared Calendar, so each resets it to the current
 * time first.
 */
package mobi.caltetra.vestifmcore.datalayer.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import mobi.caltetra.vestifmcore.domainlayer.models.Days;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.alarm.AudioAlarmUIModel;
import mobi.caltetra.vestifmcore.presentationlayer.receiver.AlarmManagerBroadcastReceiver;

public class AlarmHelper {

    private final AlarmManager alarmManager;
    private final Context context;
    private final Calendar calendar;

    public AlarmHelper(Context context, AlarmManager alarmManager, Calendar calendar) {
        this.alarmManager = alarmManager;
        this.context = context;
        this.calendar = calendar;
    }

    /**
     * Scans today and the six following days. On each day it keeps the enabled alarms marked for
     * that day, sorts them by time, and returns the first one still ahead as a new enabled model
     * carrying only that day code. The fallback below returns the stored list element instead.
     * Returns null for an empty list, or when no enabled alarm covers any day.
     */
    public AudioAlarmUIModel getNextAlarm(List<AudioAlarmUIModel> alarmModels) {
        if (alarmModels.isEmpty()) {
            return null;
        } else {
            calendar.setTimeInMillis(System.currentTimeMillis());
            int day = calendar.get(Calendar.DAY_OF_WEEK);
            for(int i=0;i<7;i++){

                int dayCode = getDayCode(day, i);

                List<AudioAlarmUIModel> sublist = new ArrayList<>();
                for (AudioAlarmUIModel alarmModel : alarmModels) {
                    if (alarmModel.isEnabled()&&alarmModel.getDays().get(dayCode)){
                        sublist.add(alarmModel);
                    }
                }
                Collections.sort(sublist, new AudioComparator(dayCode));
                for (AudioAlarmUIModel alarmModel : sublist) {
                    int h = alarmModel.getHour();
                    int m = alarmModel.getMenute();
                    if(i!=0){
                        return new AudioAlarmUIModel(new Days(dayCode),h,m,true);
                    }else {
                        // Today an alarm must be strictly after the current minute: at 07:30, an
                        // alarm at 07:30 is skipped and one at 07:31 is returned. Because the list
                        // is sorted, skipping moves on to the next later time.
                        int nowHour = calendar.get(Calendar.HOUR_OF_DAY);
                        if (nowHour < h) {
                            return new AudioAlarmUIModel(new Days(dayCode),h,m,true);
                        } else if (nowHour==h){
                            int nowMinute = calendar.get(Calendar.MINUTE);
                            if(nowMinute<m)
                                return new AudioAlarmUIModel(new Days(dayCode),h,m,true);
                        }
                    }
                }

            }

            // Nothing later in the week: fall back to the earliest alarm of today
            int dayCode = getDayCode(day, 0);

            List<AudioAlarmUIModel> sublist = new ArrayList<>();
            for (AudioAlarmUIModel alarmModel : alarmModels) {
                if (alarmModel.isEnabled()&&alarmModel.getDays().get(dayCode)){
                    sublist.add(alarmModel);
                }
            }
            if(!sublist.isEmpty()){
                Collections.sort(sublist, new AudioComparator(dayCode));
                return sublist.get(0);
            }

        }
        return null;
    }

    /**
     * Maps a Calendar DAY_OF_WEEK plus an offset to a day code; index is 0 for Monday through 6 for
     * Sunday. Java's % keeps the sign, so Sunday with offset 0 gives (1+0-2)%7 = -1, which cannot
     * index DAYS_CODE, and the branch handles it. Example: Wednesday (4) plus 5 gives (4+5-2)%7 =
     * 0, Monday.
     */
    private int getDayCode(int day, int i) {
        int index = (day+i-2)%7;
        int dayCode;
        // index runs from -1 to 6. It is -1 only for Sunday with offset 0, while a Sunday reached
        // by an offset, such as Friday (6) plus 2, gives (6+2-2)%7 = 6 and reads DAYS_CODE.
        if(Calendar.SUNDAY==index+2){
            dayCode = Days.SUNDAY;
        }else{
             dayCode = Days.DAYS_CODE[index];
        }
        return dayCode;
    }

    /**
     * Returns the epoch millis of the next occurrence of the model's day code at its hour and
     * minute, with seconds zeroed. Whether the time has already passed today is judged before
     * those fields are overwritten. An alarm at exactly the current minute counts as passed,
     * matching the strict check in getNextAlarm.
     */
    public long getTime(AudioAlarmUIModel outModel) {
        calendar.setTimeInMillis(System.currentTimeMillis());
        int nowHour = calendar.get(Calendar.HOUR_OF_DAY);
        int nowMinute = calendar.get(Calendar.MINUTE);
        boolean passedToday = (outModel.getHour()<nowHour||
                (outModel.getHour()==nowHour&&outModel.getMenute()<=nowMinute));
        calendar.set(Calendar.HOUR_OF_DAY,outModel.getHour());
        calendar.set(Calendar.MINUTE,outModel.getMenute());
        calendar.set(Calendar.SECOND,0);

        int dayCode = outModel.getDays().getDay();
        Log.d("Alarm", "model = " + outModel.toString());
        Integer alarmDayOfWeek = Days.DAYS_ANTI_CODE.get(dayCode);
        Log.d("Alarm", "i2 = " + alarmDayOfWeek);
        int todayDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // dif lies between -6 and 6 and becomes 0 to 7 days ahead. For example, today Friday (6)
        // and alarm Monday (2) give dif = -4, so the alarm is 7 - 4 = 3 days later.
        int dif = alarmDayOfWeek - todayDayOfWeek;


        if(dif<0){
            calendar.add(Calendar.DATE,7+dif);
        } else if(dif==0&&passedToday){
            calendar.add(Calendar.DATE,7);
        } else {
        calendar.add(Calendar.DATE,dif);
        }


        Log.d("Alarm", "StartAlarm: "+calendar.getTime().toString());

        return calendar.getTimeInMillis();
    }

    /**
     * From API 23, setAndAllowWhileIdle lets the alarm be delivered during Doze; older versions
     * use set. RTC_WAKEUP wakes a sleeping device. Any earlier alarm is replaced, since the
     * PendingIntent is always the same.
     */
    public void setAlarm(long nextAlarm) {
        PendingIntent pendingIntent = getPendingIntent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextAlarm, pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, nextAlarm, pendingIntent);
        }

    }

    /**
     * Every call builds the same explicit intent with request code 0, so getBroadcast yields a
     * PendingIntent matching the one already registered. That match lets setAlarm replace the
     * scheduled alarm and lets clearAlarm cancel it.
     */
    private PendingIntent getPendingIntent(){
        Intent intent = new Intent(context, AlarmManagerBroadcastReceiver.class);
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public void clearAlarm() {
        Log.d("Alarm", "cancel ");
        alarmManager.cancel(getPendingIntent());
    }


    /**
     * Orders alarms by hour, then minute, ascending; the constructor argument is not kept. Equal
     * times compare as 0, and since Collections.sort is stable they keep their list order.
     */
    private static class AudioComparator implements Comparator<AudioAlarmUIModel> {

        public AudioComparator(int day) {
        }

        @Override
        public int compare(AudioAlarmUIModel lhs, AudioAlarmUIModel rhs) {
            return compareHours(lhs, rhs);
        }


        private int compareHours(AudioAlarmUIModel lhs, AudioAlarmUIModel rhs) {
            int l = lhs.getHour();
            int r = rhs.getHour();
            int result;
            if (l < r) {
                result = -1;
            } else {
                if (l == r) {
                    result = compareMinutes(lhs, rhs);
                } else {
                    result = 1;
                }
            }
            return result;
        }

        private int compareMinutes(AudioAlarmUIModel lhs, AudioAlarmUIModel rhs) {
            int l = lhs.getMenute();
            int r = rhs.getMenute();
            int result;
            if (l < r) {
                result = -1;
            } else {
                if (l == r) {
                    result = 0;
                } else {
                    result = 1;
                }
            }
            return result;
        }

    }
}
