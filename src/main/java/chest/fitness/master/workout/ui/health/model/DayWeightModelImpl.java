/*
 * Loads the device's FitnessUser and the full DayWeight list, each on an io thread, and hands each
 * result on the main thread to the view given to that call. Each load stores its Disposable in its
 * own field, and onStop disposes both; calling a load again overwrites its field, so onStop
 * disposes only the latest subscription of each kind. onStart does nothing, so loading starts only
 * when a caller such as DayWeightPresenterImpl.onAttach invokes the load methods.
 */
package chest.fitness.master.workout.ui.health.model;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import chest.fitness.master.workout.ChestApplication;
import chest.fitness.master.workout.data.model.DayWeight;
import chest.fitness.master.workout.data.model.FitnessUser;
import chest.fitness.master.workout.data.repository.DayWeightRepo;
import chest.fitness.master.workout.data.repository.FitnessUserRepo;
import chest.fitness.master.workout.ui.health.contract.DayWeightContract.DayWeightModel;
import chest.fitness.master.workout.ui.health.contract.DayWeightContract.DayWeightView;
import chest.fitness.master.workout.util.DeviceUtils;
import chest.fitness.master.workout.util.SubscriptionUtils;

import java.util.List;

public final class DayWeightModelImpl implements DayWeightModel {

    private boolean active;
    private Disposable userDisposable;
    private Disposable weightsDisposable;

    public DayWeightModelImpl() {
        this.active = true;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        // After disposal, a result that is still pending is dropped instead of reaching a view
        // that is stopping.
        SubscriptionUtils.disposeQuietly(userDisposable);
        SubscriptionUtils.disposeQuietly(weightsDisposable);
    }

    @Override
    public void loadUser(final DayWeightView view) {
        // The source emits exactly one value and then completes, so the BUFFER strategy never
        // holds more than that one item.
        userDisposable = Flowable.create(new FlowableOnSubscribe<FitnessUser>() {
            @Override
            public void subscribe(FlowableEmitter<FitnessUser> emitter) throws Exception {
                // The user is looked up by the hashed Android id of the application context, so
                // the lookup does not depend on the view.
                FitnessUser user = FitnessUserRepo.findByDeviceId(DeviceUtils.getAndroidIdHash(ChestApplication.getInstance()));
                emitter.onNext(user);
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FitnessUser>() {
                    @Override
                    public void accept(FitnessUser fitnessUser) throws Exception {
                        // The view is captured when the load is called; a null view means the
                        // result is simply dropped.
                        if (view != null) {
                            view.showUser(fitnessUser);
                        }
                    }
                });
    }

    @Override
    public void loadWeights(final DayWeightView view) {
        weightsDisposable = Flowable.create(new FlowableOnSubscribe<List<DayWeight>>() {
            @Override
            public void subscribe(FlowableEmitter<List<DayWeight>> emitter) throws Exception {
                // Every entry is loaded each time, so a refresh after a single edit reloads the
                // whole list.
                emitter.onNext(DayWeightRepo.loadAll());
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<DayWeight>>() {
                    @Override
                    public void accept(List<DayWeight> dayWeights) throws Exception {
                        if (view != null) {
                            view.showDayWeights(dayWeights);
                        }
                    }
                });
    }
}
