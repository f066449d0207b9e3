package mobi.caltetra.vestifmcore.presentationlayer.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.Subscriptions;

public class ViewUtils {

    /**
     * Emits each time the list needs its next page: emptyListCount once on subscription, for
     * the first page (a progress row may already be shown then), then the adapter's item count
     * whenever the last visible row comes within half a page (limit / 2) of the end. Equal
     * counts in a row are emitted once, so one page is asked for once. Runs on the main thread;
     * the scroll listener is removed on unsubscribe. The list must use a LinearLayoutManager.
     */
    public static Observable<Integer> getScrollObservable(RecyclerView recyclerView, int limit, int emptyListCount) {
        return Observable.<Integer>create(subscriber -> {
            RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    if (!subscriber.isUnsubscribed()) {
                        int lastVisible = ((LinearLayoutManager) rv.getLayoutManager()).findLastVisibleItemPosition();
                        int itemCount = rv.getAdapter().getItemCount();
                        if (lastVisible >= itemCount - 1 - limit / 2) {
                            subscriber.onNext(itemCount);
                        }
                    }
                }
            };
            recyclerView.addOnScrollListener(listener);
            subscriber.add(Subscriptions.create(() -> recyclerView.removeOnScrollListener(listener)));
            subscriber.onNext(emptyListCount);
        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged();
    }
}
