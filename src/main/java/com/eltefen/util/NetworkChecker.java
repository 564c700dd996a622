/*
 * Reports connectivity by scanning every network the ConnectivityManager lists and returning true
 * as soon as one is CONNECTED; a missing manager or no connected network gives false.
 */
package com.eltefen.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChecker {

    private final Context context;

    public NetworkChecker(Context context){
        this.context=context;
    }

    public boolean isConnected(){
        ConnectivityManager conMgr =  (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conMgr != null) {
          for(NetworkInfo i :conMgr.getAllNetworkInfo()){
             if(i.getState() == NetworkInfo.State.CONNECTED)
                 return true;
          }
        }

        return false;
    }
}
