/*
 * Turns one of three jobs on a ProgramDetailViewModel into a no-argument function. Invoke builds
 * the task object chosen by kind, bound to the view model, and passes it to z_2.t with Q_2.i(vm)
 * as its first argument.
 */
package app.program.ui2;

import androidx.lifecycle.Q_2;

import C4.z_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ViewModelLauncher implements Function0 {
    public final int kind;
    public final ProgramDetailViewModel viewModel;

    public ViewModelLauncher(ProgramDetailViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        // The kind is fixed at construction. 0 saves progress, 1 marks completed, and any other
        // value marks incomplete; each passes the coroutine to z_2.t.
        switch (this.kind) {
            case 0: {
                ProgramDetailViewModel vm = this.viewModel;
                // Each invoke creates a new task object with null as its second constructor
                // argument. The null and the 3 given to z_2.t are the same in all three branches.
                z_2.t(Q_2.i(vm), null, new ProgressSaveCoroutine(vm, null), 3);
                return Unit.INSTANCE;
            }
            case 1: {
                ProgramDetailViewModel vm = this.viewModel;
                z_2.t(Q_2.i(vm), null, new MarkProgramCompleted(vm, null), 3);
                return Unit.INSTANCE;
            }
            default: {
                ProgramDetailViewModel vm = this.viewModel;
                z_2.t(Q_2.i(vm), null, new MarkProgramIncomplete(vm, null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
