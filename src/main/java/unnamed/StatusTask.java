/*
 * Formats the server context's version, brand and motd into one status line, wrapped as a Callable
 * whose call just returns that string.
 */
package unnamed;

import java.util.concurrent.Callable;

class StatusTask
        implements Callable {
    final ServerContext context;

    StatusTask(ServerContext context) {
        this.context = context;
    }

    public String describe() {
        return String.valueOf(this.context.info.getVersion()) + " / " + this.context.info.getBrand() + "; " + this.context.info.motd;
    }

    @Override
    public Object call() {
        return this.describe();
    }
}
