/*
 * Extends MainToWebInterface.MainToWebStub with no members of its own; the constructor ignores the
 * Context it is given.
 */
package app.selrevel;

import android.content.Context;

import com.brivirel.selrevel.MainToWebInterface;

public final class RemoteSelreVel extends MainToWebInterface.MainToWebStub {

    public RemoteSelreVel(Context context) {

    }
}
