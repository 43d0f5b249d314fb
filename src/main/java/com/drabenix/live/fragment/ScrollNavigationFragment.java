/*
 * Shows a vertical list of recent awards that moves one item at a time and scrolls itself.
 * initView attaches a ScrollSpeedLinearLayoutManager, a PagerSnapHelper and an AwardAdapter2, then
 * requests the home feed only when a token is stored. requestAward merges grab records and monster
 * records into one AwardBean list for the adapter. startAutoScroll runs from onResume and
 * schedules a task every two seconds that steps the list forward with the shared position counter
 * and jumps back to the top after the last item. onPause and onDestroy cancel that task.
 */
package com.drabenix.live.fragment;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenix.live.R;
import com.drabenix.live.bean.AwardBean;
import com.drabenix.live.bean.GrabBean;
import com.drabenix.live.bean.MonsterRecordsBean;
import com.drabenix.live.mvvm.BaseFragment;
import com.drabenix.live.network.okhttp.ApiRequests;
import com.drabenix.live.network.okhttp.BaseObserver;
import com.drabenix.live.network.okhttp.RequestParams;
import com.drabenix.live.network.okhttp.response.HomeUpdateResp;
import com.drabenix.live.util.AppStorage;
import com.drabenix.live.util.ThreadPool;
import com.drabenix.live.widget.ScrollSpeedLinearLayoutManager;

import adapter.AwardAdapter2;

import app.databinding.RecyclerBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ScrollNavigationFragment extends BaseFragment<RecyclerBinding> {
    private List<AwardBean> awardBeans;
    private AwardAdapter2 awardRecyclerAdapter;
    private ThreadPool.SimpleTask<Object> mAutoScrollTask;
    /**
     * Counts auto-scroll steps across task runs and is never reset. The target item is this
     * counter modulo the item count.
     */
    private AtomicInteger position = new AtomicInteger(0);

    @Override
    protected boolean needEventBus() {
        return false;
    }

        @Override
        protected void initView () {
            //设置Layout管理器
            ScrollSpeedLinearLayoutManager layoutManager = new ScrollSpeedLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);

            mBinding.recycler.setLayoutManager(layoutManager);
            //设置适配器
            awardRecyclerAdapter = new AwardAdapter2(getActivity());
            // The snap helper settles each scroll on a single item.
            new PagerSnapHelper().attachToRecyclerView(mBinding.recycler);
            mBinding.recycler.setAdapter(awardRecyclerAdapter);
            mBinding.recycler.setNestedScrollingEnabled(false);
            if (AppStorage.hasToken()) {
                requestAward();
            }
        }

        @Override
        protected int getLayoutId () {
            return R.layout.fragment_scroll_navigation;
        }

        private void requestAward () {
            TreeMap<String, Object> params = RequestParams.buildCommonParams();
            params.put("grabs_count", 10);
            params.put("monster_count", 10);
            params.put("grabs_push", 1);
            params.put("grab_types", new int[]{0});
            ApiRequests.loadHomeFeed(RequestParams.buildSignedBody(params), new BaseObserver<HomeUpdateResp>() {
                @Override
                public void onNext(@NonNull HomeUpdateResp homeUpdateResp) {
                    super.onNext(homeUpdateResp);
                    if (homeUpdateResp.isOk()) {
                        // A fresh list is built for each ok reply, with grab entries first and
                        // monster entries after them. If the merged list is empty, setItems is not
                        // called and the adapter keeps its earlier items.
                        awardBeans = new ArrayList<>();
                        List<GrabBean> grabBeans = homeUpdateResp.getGrabBeans();
                        if (grabBeans != null && grabBeans.size() > 0) {
                            for (GrabBean bean : grabBeans) {
                                // Grab records whose doll name is null or empty are skipped.
                                if (!TextUtils.isEmpty(bean.getDoll().getName())) {
                                    AwardBean bean1 = new AwardBean();
                                    bean1.setUser(bean.getUser());
                                    bean1.setDollName(bean.getDoll().getName());
                                    bean1.setRoom(bean.getRoom());
                                    bean1.setType(bean.getType());
                                    bean1.setCreatedAt(bean.getCreatedAt());
                                    bean1.setUpdatedAt(bean.getUpdatedAt());
                                    awardBeans.add(bean1);
                                }
                            }
                        }
                        List<MonsterRecordsBean> monsterRecords = homeUpdateResp.getMonsterRecords();
                        if (monsterRecords != null && monsterRecords.size() > 0) {
                            for (MonsterRecordsBean bean : monsterRecords) {
                                // The soul value shown folds in the count at 1000 each: soul 200
                                // with count 2 gives 200 + 2 × 1000 = 2200. Records where this sum
                                // is 0 or less are skipped.
                                if (bean.getSoul() + bean.getCount() * 1000 > 0) {
                                    AwardBean bean1 = new AwardBean();
                                    bean1.setUser(bean.getUser());
                                    bean1.setSoul(bean.getSoul() + bean.getCount() * 1000);
                                    bean1.setCount(bean.getCount());
                                    bean1.setRoom(bean.getRoom());
                                    bean1.setType(bean.getType());
                                    bean1.setCreatedAt(bean.getCreatedAt());
                                    bean1.setUpdatedAt(bean.getUpdatedAt());
                                    awardBeans.add(bean1);
                                }
                            }
                        }

                        if (awardBeans.size() > 0) {
                            awardRecyclerAdapter.setItems(awardBeans);
                        }
                    }
                }
            });
        }

        private void startAutoScroll () {
            // Cancelling first keeps only one task scheduled, even if onResume runs twice without
            // an onPause in between.
            cancelAutoScroll();
            mAutoScrollTask = new ThreadPool.SimpleTask<Object>() {
                @Override
                public Object doingBackground () {
                    // The task runs off the main thread, so the scroll itself is posted to the
                    // RecyclerView. With no items, the run does nothing and the counter stays
                    // where it is.
                    if (!(awardRecyclerAdapter.getItemCount() > 0)) {
                        return null;
                    }
                    // Trace with 3 items: counter values 0, 1 and 2 scroll to items 0, 1 and 2. At
                    // 2 the last item is reached, so the counter is bumped twice to 4 and a jump
                    // to position 0 is posted for one second later. The next run takes 4 % 3 = 1,
                    // so after the jump the list moves on to item 1 rather than scrolling to 0
                    // again.
                    int nextPosition = position.get() % awardRecyclerAdapter.getItemCount();
                    mBinding.recycler.post(() -> mBinding.recycler.smoothScrollToPosition(nextPosition));
                    position.set(position.get() + 1);

                    if ((nextPosition + 1) % awardRecyclerAdapter.getItemCount() == 0) {
                        position.set(position.get() + 1);
                        // scrollToPosition jumps without animation, unlike the smooth scroll used
                        // for each step.
                        mBinding.recycler.postDelayed(this::scrollToTop, 1000);
                    }

                    return null;
                }

                private void scrollToTop () {
                    mBinding.recycler.scrollToPosition(0);
                }

            };

            // The first run starts with no delay, then the task repeats every 2 seconds.
            ThreadPool.scheduleAtFixedRate(10, mAutoScrollTask, 0, 2, TimeUnit.SECONDS);
        }

        private void cancelAutoScroll () {
            if (mAutoScrollTask != null) {
                mAutoScrollTask.cancel();
                mAutoScrollTask = null;
            }
        }


        @Override
        public void onDestroy () {
            super.onDestroy();
            cancelAutoScroll();
        }

        @Override
        public void onPause () {
            super.onPause();
            // Stopping here means the list only moves while the fragment is resumed.
            cancelAutoScroll();
        }

        @Override
        public void onResume () {
            super.onResume();
            startAutoScroll();
        }
    }
