/*
 * Callable that yields the profiler's last section name, or a fixed placeholder when profiling is
 * off, read only when call runs.
 */
package unnamed;

import java.util.concurrent.Callable;

class LazyStatusSupplier implements Callable
{

    final Minecraft game;

    LazyStatusSupplier(Minecraft minecraft)
    {
        game = minecraft;
    }

    public String describe()
    {
        return game.mcProfiler.profilingEnabled ? game.mcProfiler.getLastSectionName() : "N/A (disabled)";
    }

    @Override
    public Object call()
    {
        return describe();
    }
}
