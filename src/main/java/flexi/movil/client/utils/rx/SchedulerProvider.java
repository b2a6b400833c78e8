/*
 * Exposes three RxJava Scheduler getters, named ui, computation and io, behind one interface.
 */
package flexi.movil.client.utils.rx;

import io.reactivex.Scheduler;

public interface SchedulerProvider {

    Scheduler ui();

    Scheduler computation();

    Scheduler io();

}
