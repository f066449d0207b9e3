package mobi.caltetra.vestifmcore.presentationlayer.fragments.vesti;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * ViewPager whose pages wrap around: swiping past the last page shows the first and back.
 * The set adapter is wrapped with a copy of the last page in front and of the first page behind;
 * when a swipe settles on a copy the pager jumps to the real page without animation. Positions
 * seen from outside (getAdapter, getCurrentItem, setCurrentItem, the page change listener) are
 * those of the set adapter, so a page indicator shows one dot per real page.
 */
public class LoopViewPager extends ViewPager {

    private LoopAdapter loopAdapter;

    private OnPageChangeListener outerListener;

    public LoopViewPager(Context context) {
        super(context);
        super.addOnPageChangeListener(loopListener);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.addOnPageChangeListener(loopListener);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        loopAdapter = adapter == null ? null : new LoopAdapter(adapter);
        super.setAdapter(loopAdapter);
        super.setCurrentItem(toInner(0), false);
    }

    @Override
    public PagerAdapter getAdapter() {
        return loopAdapter == null ? null : loopAdapter.adapter;
    }

    @Override
    public int getCurrentItem() {
        return toReal(super.getCurrentItem());
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(toInner(item));
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(toInner(item), smoothScroll);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        outerListener = listener;
    }

    private boolean loops() {
        return loopAdapter != null && loopAdapter.loops();
    }

    private int toReal(int inner) {
        return loopAdapter == null ? inner : loopAdapter.toReal(inner);
    }

    private int toInner(int real) {
        return loops() ? real + 1 : real;
    }

    private final OnPageChangeListener loopListener = new OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (outerListener == null) {
                return;
            }
            // Between a real end page and the copy next to it the real positions are not
            // neighbours, so the listener sees the real end page without an offset.
            if (loops() && positionOffset > 0
                    && (position == 0 || position == loopAdapter.adapter.getCount())) {
                outerListener.onPageScrolled(position == 0 ? 0 : position - 1, 0, 0);
            } else {
                outerListener.onPageScrolled(toReal(position), positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (outerListener != null) {
                outerListener.onPageSelected(toReal(position));
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == SCROLL_STATE_IDLE && loops()) {
                int inner = LoopViewPager.super.getCurrentItem();
                int count = loopAdapter.adapter.getCount();
                if (inner == 0) {
                    LoopViewPager.super.setCurrentItem(count, false);
                } else if (inner == count + 1) {
                    LoopViewPager.super.setCurrentItem(1, false);
                }
            }
            if (outerListener != null) {
                outerListener.onPageScrollStateChanged(state);
            }
        }
    };

    /**
     * Shows the wrapped adapter's pages with one extra page at each end.
     */
    private static class LoopAdapter extends PagerAdapter {

        private final PagerAdapter adapter;

        LoopAdapter(PagerAdapter adapter) {
            this.adapter = adapter;
        }

        boolean loops() {
            return adapter.getCount() > 1;
        }

        int toReal(int inner) {
            if (!loops()) {
                return inner;
            }
            int count = adapter.getCount();
            return (inner - 1 + count) % count;
        }

        @Override
        public int getCount() {
            int count = adapter.getCount();
            return count > 1 ? count + 2 : count;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return adapter.instantiateItem(container, toReal(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            adapter.destroyItem(container, toReal(position), object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return adapter.isViewFromObject(view, object);
        }

        @Override
        public void startUpdate(ViewGroup container) {
            adapter.startUpdate(container);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            adapter.finishUpdate(container);
        }
    }
}
