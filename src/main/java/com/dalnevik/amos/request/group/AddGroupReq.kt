/*
 * Creates a group and returns its id as a Long. parentGid decides both the endpoint and whether a
 * parent id is sent. Construction starts the request right away.
 */
package com.dalnevik.amos.request.group

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.amos.request.base.BeanRequest
import com.dalnevik.amos.request.ServiceApi

class AddGroupReq(loadObserver: LoadObserver?,
                  parseObserver: ParseObserver<BaseVo<Long>>?,
                  failSessionObserver: FailSessionObserver?,
                  var groupName: String, var parentGid: Long) : BeanRequest<BaseVo<Long>>(loadObserver, parseObserver,
    failSessionObserver) {

    companion object {
        const val HASH_CODE = 1199937856
    }

    init {
        startRequest()
    }

    override fun getApi(): String {
        // A positive parent makes a second-level group: parentGid = 12 selects the second-group
        // endpoint, while 0 or any negative value selects the first-group endpoint.
        return if(parentGid > 0) {
            ServiceApi.API_GROUP_ADD_SECOND_GROUP
        } else {
            ServiceApi.API_GROUP_ADD_FIRST_GROUP
        }
    }


    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("groupName", groupName))
        // This uses the same test as getApi, so a first-level request never carries parentGid.
        if(parentGid > 0) {
            params.add(NameValueParams("parentGid", parentGid))
        }
    }
}
