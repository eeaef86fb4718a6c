/*
 * Uploads a list of files to API_FEEDBACK_UPLOAD_IMAGE as soon as it is constructed and expects a
 * BaseVo holding a nullable list of strings.
 */
package com.dalnevik.amos.request.basic

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.amos.request.base.BeanRequest
import com.dalnevik.amos.request.ServiceApi
import java.io.File

class UploadImageReq : BeanRequest<BaseVo<List<String>?>> {

    var files: MutableList<File>

    constructor(loadObserver: LoadObserver?, parseObserver: ParseObserver<in BaseVo<List<String>?>>?,
                failSessionObserver: FailSessionObserver?,
                files:MutableList<File>):super(loadObserver, parseObserver, failSessionObserver) {

        // Assigned before startRequest so that the loop in addParams sees the caller's list.
        this.files = files

        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        // Every file is added under the same name, file, so three files give three file parameters
        // and an empty list sends none.
        for (file in files) {
            params.add(NameValueParams("file", file))
        }
    }

    override fun getApi(): String {
        return ServiceApi.API_FEEDBACK_UPLOAD_IMAGE
    }

    companion object {
        const val HASH_CODE = 1899954820
    }
}
