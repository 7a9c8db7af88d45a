package callbacks

import android.app.Activity

/** The consent helper the main screen keeps. */
class ConsentHelper(val activity: Activity)
