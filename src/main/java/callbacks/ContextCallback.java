/*
 * Declares a single hook through which an implementer receives an application Context.
 */
package callbacks;

import android.content.Context;

public interface ContextCallback {

   void setApplicationContext(Context applicationContext);


}
