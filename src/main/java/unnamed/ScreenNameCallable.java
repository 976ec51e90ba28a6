/*
 * Exposes the canonical class name of the Minecraft instance's current screen through Callable; a
 * null currentScreen makes call throw NullPointerException.
 */
package unnamed;

import java.util.concurrent.Callable;

class ScreenNameCallable implements Callable {
   final Minecraft owner;

   ScreenNameCallable(Minecraft minecraft) {
      this.owner = minecraft;
   }

   public String getCurrentScreenName() {
      return this.owner.currentScreen.getClass().getCanonicalName();
   }

   @Override
   public Object call() {
      return this.getCurrentScreenName();
   }
}
