package app.jalnetor.callbacks;

// Banner listener of the start screen: a loaded ad is a success, no ad a failure.
public abstract class StartCallback extends c3.c_2 {
    public abstract void onSuccess();

    public abstract void onFailure();

    @Override
    public void y() {
        onSuccess();
    }

    @Override
    public void z() {
        onFailure();
    }
}
