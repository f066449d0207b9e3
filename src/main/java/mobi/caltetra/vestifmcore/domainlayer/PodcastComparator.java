/*
 * Sorts podcast models by publication date unless the first item's category is one of four fixed
 * ids; those lists keep their received order. Days are counted as whole 24-hour blocks since the
 * epoch, and compare orders first by that day and then by the exact timestamp.
 */
package mobi.caltetra.vestifmcore.domainlayer;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import mobi.caltetra.vestifmcore.presentationlayer.models.PodcastUIModel;

public class PodcastComparator implements Comparator<PodcastUIModel> {


    private static PodcastComparator podcastComparator;

    public static PodcastComparator get(){
        if(podcastComparator == null){
            podcastComparator = new PodcastComparator();
        }
        return podcastComparator;
    }

    public static void sort(List<PodcastUIModel> list) {
        // The first element's category decides for the whole list, and an empty list is left
        // untouched.
        if(!list.isEmpty()){
            int categoryId = list.get(0).getCategoryId();
            if(isUniqPodcast(categoryId)){
                Collections.sort(list, PodcastComparator.get());
            }
        }
    }

    // The listed categories keep the order in which they were received
    public static boolean isUniqPodcast(int categoryId) {
        return (categoryId != 61154)
                && (categoryId != 61178)
                && (categoryId != 57098)
                && (categoryId != 58043);
    }

    // Newest day first; within one day, earlier items first
    @Override
    public int compare(PodcastUIModel lhs, PodcastUIModel rhs) {
        boolean isNext = false;

        long lhsTimeStamp = lhs.getPubDate().getTime();
        long lhsTime = getDays(lhsTimeStamp);
        long rhsTimeStamp = rhs.getPubDate().getTime();
        long rhsTime = getDays(rhsTimeStamp);

        // Example: items at 10:00 and 15:00 on one day give -1 for the 10:00 item, so it comes
        // first. Any item from a later day gets -1 against an item from an earlier day.
        if (lhsTimeStamp == rhsTimeStamp) {
            return 0;
        }

        if (lhsTime >= rhsTime) {
            if (lhsTime == rhsTime) {
                if (lhsTimeStamp < rhsTimeStamp) {
                    isNext = true;
                } else {
                    isNext = false;
                }
            } else {
                isNext = true;
            }
        }
        return isNext ? -1 : 1;
    }

    /**
     * Integer division by 86,400,000 ms, so day boundaries fall at UTC midnight whatever the
     * device time zone.
     */
    private long getDays(long time) {
        return time / 1000 / 60 / 60 / 24;
    }


}
