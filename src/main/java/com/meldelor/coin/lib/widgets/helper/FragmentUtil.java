/*
 * Replaces the content of a container view with a fragment in a single committed transaction,
 * optionally recording it on the back stack under the given tag. A null manager makes the call do
 * nothing.
 */
package com.meldelor.coin.lib.widgets.helper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentUtil {

    public static void replaceFragment(FragmentManager fragmentManager,int containerResId,Fragment fragment,boolean addToBackStack,String tag)
    {
        if(null == fragmentManager)
        {
            return ;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The back-stack entry is added before the replace so that pressing back reverses this
        // replacement.
        if(addToBackStack)
        {
            transaction.addToBackStack(tag);
        }
        transaction.replace(containerResId,fragment,tag);
        transaction.commit();
    }

}
