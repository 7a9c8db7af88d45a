// Stand-in for the store's update service: holds its component once made.
package appupdate;

import androidx.appcompat.widget.g4_2;

public final class UpdateManagerHolder {
    public static g4_2 instance;
}
