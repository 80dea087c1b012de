/*
 * Loads VitalityRecord rows newest first by Time, 20 per page, on the io scheduler and hands them
 * to the view on the main thread. loadNextPage lets only one query run at a time through the
 * loading flag. page counts the pages already shown and gives the next offset. The first call runs
 * at once; each later call first shows the load-more row and then waits 500 ms. Each subscription
 * goes into a CompositeDisposable that onStop clears.
 */
package chest.fitness.master.workout.ui.setting.model;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import chest.fitness.master.workout.data.repository.VitalityRecordRepo;
import chest.fitness.master.workout.data.local.gen.VitalityRecordDao;
import chest.fitness.master.workout.data.model.VitalityRecord;
import chest.fitness.master.workout.ui.setting.contract.GrowthRecordingContract;
import chest.fitness.master.workout.util.Logger;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class GrowthRecordingModel implements GrowthRecordingContract.Presenter {

    /**
     * Holds each page query so onStop can dispose the ones still pending.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * True from the start of a load until the completion action or the error callback resets it;
     * while true, loadNextPage ignores calls.
     */
    boolean loading = false;
    private boolean firstLoad = true;
    /**
     * Pages delivered so far, which is also the index of the next page to fetch; e.g. page 2 reads
     * from offset 40.
     */
    int page = 0;

    @Override
    public final void onStart() {

    }

    @Override
    public final void loadNextPage(final GrowthRecordingContract.View view) {
        // A null view or a load in progress makes the call return without doing anything.
        if (view != null && !loading) {
            loading = true;

            // every load after the first one is delayed by 500 ms
            long countdownTime = firstLoad ? 0L : 500L;
            // Later loads show the load-more row first; the success or error path hides it again.
            if (!firstLoad) {
                view.setLoadingMore(true);
            } else {
                firstLoad = false;
            }

            io.reactivex.disposables.Disposable subscription = io.reactivex.Flowable.create(new FlowableOnSubscribe<List<VitalityRecord>>() {
                @Override
                public void subscribe(FlowableEmitter<List<VitalityRecord>> emitter) throws Exception {

                    // Offset into the descending list; page 3 gives 60, so rows 60 to 79 come
                    // back.
                    int startIndex = 20 * page;

                    // Runs on the io thread because of subscribeOn, emits a single list and then
                    // completes, so the completion action runs after accept.
                    emitter.onNext(org.greenrobot.greendao.query.QueryBuilder.internalCreate(VitalityRecordRepo.getDao())
                            .orderDesc(VitalityRecordDao.Properties.Time)
                            .offset(startIndex)
                            .limit(20)
                            .build()
                            .list());
                    emitter.onComplete();
                }
            }, io.reactivex.BackpressureStrategy.BUFFER)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .delay(countdownTime, TimeUnit.MILLISECONDS)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.functions.Consumer<List<VitalityRecord>>() {
                        @Override
                        public void accept(List<VitalityRecord> records) throws Exception {
                            if (view != null) {

                                view.setLoadingMore(false);

                                // An empty first page means there are no records at all, so the
                                // empty state is shown and paging stops.
                                if (page == 0 && records.size() == 0) {

                                    //如果是第一页，并且返回数据为0
                                    view.disableLoadMore();
                                    view.setEmpty(true);
                                    view.setRefreshing(false);

                                } else if (records.size() > 0) {
                                    // A first page shorter than 20, e.g. 7 records, already holds
                                    // everything, so load-more is turned off.
                                    if (page == 0 && records.size() < 20) {
                                        view.disableLoadMore();
                                    }
                                    view.setEmpty(false);
                                    view.setRefreshing(false);
                                    view.showRecords(records);
                                    // Advances only after a non-empty page is shown, so an empty
                                    // later page leaves page unchanged.
                                    page++;

                                } else {
                                    // An empty page after the first marks the end of the list.
                                    view.disableLoadMore();
                                    view.showNoMoreNotice();
                                }

                            }
                        }
                    }, new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Logger.logDebugPair("loadMore", "============getGrowthRecording=========>>>1:" + throwable);
                            if (view != null) {
                                // On failure the first page shows the empty state and later pages
                                // show the no-more notice; both then stop paging.
                                if (page == 0) {
                                    view.setEmpty(true);
                                    view.setRefreshing(false);
                                } else {
                                    view.showNoMoreNotice();
                                }
                                view.disableLoadMore();
                                view.setLoadingMore(false);
                                loading = false;
                            }
                        }
                    }, new io.reactivex.functions.Action() {
                        @Override
                        public void run() throws Exception {
                            // Reached after accept because the emitter completes after its one
                            // list; this frees loadNextPage for the next page.
                            loading = false;
                        }
                    }, new io.reactivex.functions.Consumer<org.reactivestreams.Subscription>() {
                        @Override
                        public void accept(org.reactivestreams.Subscription subscription) throws Exception {
                            // Requests an unbounded amount; the source only ever emits one list.
                            subscription.request(Long.MAX_VALUE);
                        }
                    });
            disposables.add(subscription);
        }
    }

    @Override
    public final void onStop() {
        // clear disposes every pending load but keeps the composite usable for later calls.
        disposables.clear();
    }

}
