package lantador;

final class TaskRunner implements Runnable {
    protected final transient PlayerListener target;
    
    TaskRunner(final PlayerListener target) {
        this.target = target;
    }
    
    @Override
    public final void run() {
        this.target.refreshPlayers();
    }
}
