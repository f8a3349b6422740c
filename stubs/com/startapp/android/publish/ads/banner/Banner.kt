// Stand-in for the StartApp SDK's banner views: plain, empty views, as no ad is served here.
package com.startapp.android.publish.ads.banner

import android.content.Context
import android.view.View

class Banner(context: Context) : View(context)

class Cover(context: Context) : View(context)
