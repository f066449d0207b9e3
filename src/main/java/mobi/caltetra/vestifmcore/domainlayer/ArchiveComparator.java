/*
 * Orders archive category models in two passes. sort first arranges them alphabetically by title,
 * ignoring case. localSort then lifts the entry matching the author matcher and then the one
 * matching the news matcher to the front, so news ends first and author second. Both passes use
 * one lazily created comparator instance, which holds the two matchers.
 */
package mobi.caltetra.vestifmcore.domainlayer;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import mobi.caltetra.vestifmcore.presentationlayer.models.CategoryUIModel;

public class ArchiveComparator implements Comparator<CategoryUIModel> {


    private final TitleMatcher news = new TitleMatcher("Новостные выпуски");
    private final TitleMatcher author = new TitleMatcher("Авторские материалы");

    private static ArchiveComparator archiveComparator;

    public static ArchiveComparator get(){
        if(archiveComparator == null){
            archiveComparator = new ArchiveComparator();
        }
        return archiveComparator;
    }

    @Override
    public int compare(CategoryUIModel lhs, CategoryUIModel rhs) {
        String lhsTitle = lhs.getTitle();
        String rhsTitle = rhs.getTitle();
        // Case-insensitive order decides first, and only titles equal apart from case fall back to
        // compareTo; for example, "abc" against "Abc" gives a positive result, putting "Abc"
        // first. A null title throws.
        int res = String.CASE_INSENSITIVE_ORDER.compare(lhsTitle, rhsTitle);
        if (res == 0)
            res = lhsTitle.compareTo(rhsTitle);
        return res;
    }



    public static void sort(List<CategoryUIModel> list) {
        ArchiveComparator comparator = ArchiveComparator.get();
        Collections.sort(list, comparator);
        // This runs after the alphabetical sort so the moved items land on an already ordered
        // list. The list must be mutable, because localSort removes and inserts elements.
        comparator.localSort(list);
    }

    // Moves the "author" and then the "news" category to the top of the list
    private void localSort(List<CategoryUIModel> list){
        // The scan runs from the end and moves only the last exact match; with no match the list
        // is unchanged.
        for (int i = list.size()-1; i>=0; i--){
            CategoryUIModel model = list.get(i);
            String title = model.getTitle();
            if (author.compare(title)){
                list.remove(i);
                list.add(0, model);
                break;
            }
        }

        for (int i = list.size()-1; i>=0; i--){
            CategoryUIModel model = list.get(i);
            String title = model.getTitle();
            // This pass runs second, so news is inserted ahead of the author entry already at
            // index 0.
            if (news.compare(title)){
                list.remove(i);
                list.add(0, model);
                break;
            }
        }
    }

    private static class TitleMatcher {

        private final String title;

        public TitleMatcher(String title){
            this.title = title;
        }

        public boolean compare(String model){
            return title.equals(model);
        }
    }

}
