/*
 * Selects the first delivery type once the list has loaded and starts the follow-up requests for
 * places and benefits.
 */
package com.teltenex.app.activity;

import com.teltenex.app.model.NamedRef;

class SendTypeUpdateTask implements Runnable {
final SendTypeListCallback owner;

SendTypeUpdateTask(SendTypeListCallback sendtypelistcallback)
{
    owner = sendtypelistcallback;
}

@Override
public void run()
{
    if(owner.activity.sendTypeList == null || owner.activity.sendTypeList.size() == 0)
        return;
    owner.activity.transInfo.setText(((NamedRef)owner.activity.sendTypeList.get(0)).name);
    owner.activity.requestSendPlace();
    // sendType is assigned after requestSendPlace is issued but before requestBenefit, so only the
    // benefit request is sure to see the first item's id.
    owner.activity.sendType = ((NamedRef)owner.activity.sendTypeList.get(0)).itemId;
    owner.activity.requestBenefit();
}
}
