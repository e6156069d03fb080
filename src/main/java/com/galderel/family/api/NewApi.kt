/*
 * Declares the app's HTTP endpoints for Retrofit. They cover login, password and phone changes,
 * the user profile, bind relations and permissions, fences, notices, and app updates. Every path
 * has no leading slash, so it resolves under the Retrofit base URL, with "family-guard" and
 * "fgm-api" as sibling prefixes. Each response is wrapped in RespResult. Methods return either
 * OnceCall or a plain Retrofit Call, and some endpoints are declared twice to offer both forms or
 * two body types. Methods with an "r_tag" header take the tag from the caller on every request.
 */
package com.galderel.family.api

import com.galderel.family.net.client.OnceCall
import com.galderel.family.net.client.RespResult
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface NewApi
{
    //获取手机验证码 ，登录时调用
    @POST("family-guard/validateCode/sendLoginCode")
    fun sendLoginCode(@Body data: SendLoginCodeReq): OnceCall<RespResult<Any>>

    //提交一键登录获取的token
    @POST("family-guard/user/parent/oauth")
    fun oneKeyLogin(@Body oneLoginReq: OneLoginReq): OnceCall<RespResult<LoginRp>>

    //提交一键登录获取的token，阻塞的
    @POST("family-guard/user/parent/oauth")
    fun oneKeyLoginCall(@Body oneLoginReq: OneLoginReq): Call<RespResult<LoginRp>>

    //验证注册手机验证码
    @POST("family-guard/user/parent/quickLogin")
    fun quickLogin(@Body req: QuickLoginReq): OnceCall<RespResult<LoginRp>>

    //密码登录
    @POST("family-guard/user/parent/login")
    fun passLogin(@Body req: PassLoginReq): OnceCall<RespResult<LoginRp>>

    //设置密码
    @PUT("family-guard/user/setPassword")
    fun setPassword(@Body req: SetPasswordReq): OnceCall<RespResult<Any>>

    //修改密码
    @PUT("family-guard/user/updatePassword")
    fun updatePassword(@Body req: SetPasswordReq): OnceCall<RespResult<Any>>

    //发送找回密码验证码
    @POST("family-guard/validateCode/changePassword/sendCodeByPhone")
    fun sendChangePasswordCode(@Body req: PhoneDataReq): OnceCall<RespResult<Any>>

    //验证找回密码的验证码
    @POST("family-guard/validateCode/changePassword/verifyCodeByPhone")
    fun verifyUpdatePass(@Body req: PhoneCodeDataReq): OnceCall<RespResult<String>>

    //==================================用于获取用户数据==========================================
    //获取OBS签名地址
    @GET("family-guard/obs/signedUrl")
    fun getObsUrl(@Header("r_tag") requestTag: String,
                  @Query("key") key: String?): Call<RespResult<String>>

    //获取用户信息
    @GET("family-guard/user/getUser")
    fun getUser(@Header("r_tag") requestTag: String): Call<RespResult<UserInfo>>

    // Uploads the avatar as a single multipart part. The caller builds the MultipartBody.Part,
    // including its form name and file name, and the updated UserInfo comes back.
    @Multipart
    @POST("family-guard/user/uploadHeadImage")
    fun uploadHeadImage(@Header("r_tag") requestTag: String,
                        @Part part: MultipartBody.Part): Call<RespResult<UserInfo>>

    //更新用户信息
    @PUT("family-guard/user/update")
    fun updateUser(@Header("r_tag") requestTag: String, @Body req: UpdateUserReq): Call<RespResult<UserInfo>>

    //上传App基本信息
    @POST("family-guard/appInfo/uploadAppInfo")
    fun uploadAppLogo(@Body req: List<UpAppRep>): Call<RespResult<Any>>

    //获取步数信息
    @GET("family-guard/stepRecord/list")
    fun getStepList(): Call<RespResult<List<UploadStepInfo>>>

    //获取绑定关系列表
    @GET("family-guard/userRelation/bindList")
    fun getBindList(): Call<RespResult<List<FamilyUserInfo>>>

    //编辑绑定关系，只可以修改备注
    @POST("family-guard/userRelation/remarkName")
    fun editFamilyUserInfo(@Body req: EditFamilyUserInfoReq): OnceCall<RespResult<Any>>

    //获取邀请绑定码
    @GET("family-guard/user/parent/getBindingQrCode")
    fun getBindingQrCode(@Query("doBinding") doBinding: Boolean): OnceCall<RespResult<String>>

    //解除绑定
    @PUT("family-guard/userRelation/unBind/{id}")
    fun unbindUser(@Path("id") id: Long): OnceCall<RespResult<Any>>

    //切换功能权限
    @PUT("family-guard/permission/switch")
    fun switchPermission(@Body data: SwitchPermissionReq): OnceCall<RespResult<Any>>

    //注销
    @GET("family-guard/user/logout")
    fun loginOut(): Call<RespResult<Any>>

    //注销账户
    @DELETE("family-guard/user")
    fun revokeAccount(): OnceCall<RespResult<Any>>

    //发送修改手机验证码（旧手机），用于更新手机号
    @GET("family-guard/validateCode/sendChangePhoneCode")
    fun sendChangePhoneCode(): OnceCall<RespResult<Any>>

    //验证旧手机验证码
    @GET("family-guard/validateCode/verifyUpdatePhone")
    fun verifyUpdatePhone(@Query("inputCode") code: String?): OnceCall<RespResult<String>>

    //发送验证码到新手机，用于更新手机号
    @POST("family-guard/validateCode/sendCodeToNewPhone")
    fun sendCodeToNewPhone(@Body data: PhoneDataReq): OnceCall<RespResult<Any>>

    //发送验证码到新手机
    @POST("family-guard/validateCode/sendCodeToNewPhone")
    fun sendCodeToNewPhone(@Body data: SendCodeToNewPhoneReq): OnceCall<RespResult<Any>>

    //更新手机号
    @PUT("family-guard/user/changePhone")
    fun changePhone(@Body data: PhoneCodeDataReq): OnceCall<RespResult<UserInfo>>

    //上传设备信息
    @POST("family-guard/deviceInfo")
    fun uploadDeviceInfo(@Body data: UploadDeviceInfoReq): Call<RespResult<Any>>

    //上传用户app列表
    @POST("family-guard/appInfo/excludeRepeatApp")
    fun uploadUserApp(@Body data: List<UpAppInfo>): Call<RespResult<List<UpAppRep>>>

    //用户激活事件
    @POST("family-guard/userActive")
    fun userActive(): Call<RespResult<Any>>

    //进出围栏提示
    @PUT("family-guard/electronicFence/comeInAndGoOutHint")
    fun enterLocationRail(@Body data: List<EnterLocationRailReq>): Call<RespResult<LocationRailInfo>>

    //获取围栏列表
    @GET("family-guard/electronicFence/list")
    fun getLocationRailList(): OnceCall<RespResult<List<LocationRailInfo>>>

    //获取围栏列表
    @GET("family-guard/electronicFence/list")
    fun getLocationRailListUseCall(): Call<RespResult<List<LocationRailInfo>>>

    //删除围栏
    @DELETE("family-guard/electronicFence/delete/{id}")
    fun deleteLocationRail(@Path("id") id: Long): OnceCall<RespResult<Any>>

    //获取更新信息
    @GET("fgm-api/apk/info")
    fun getAppUpdateInfo(@Query("packageName") packageName: String): OnceCall<RespResult<AppUpdateInfo>>

    //消息列表
    @GET("family-guard/applyNotice")
    fun getApplyNotice(@Query("type") type: Int?
                       , @Query("pageNum") pageNum: Int
                       , @Query("pageSize") pageSize: Int
                       , @Query("userClick") userClick: Boolean?
                       ): Call<RespResult<RequestNotifyResp>>

    //处理申请
    @PUT("family-guard/applyNotice/handle")
    fun handleApplyNotice(@Body data: HandleApplyNoticeReq): OnceCall<RespResult<Any>>

    //获取消息列表未读数量
    @GET("family-guard/applyNotice/unreadCount")
    fun getApplyNoticeUnreadCount(): OnceCall<RespResult<Int>>

    // Marks the parent's guide as finished with a PUT that declares no body, and returns the
    // updated UserInfo.
    @PUT("family-guard/user/parent/finishGuide")
    fun finishGuide(): Call<RespResult<UserInfo>>

    // Fetches the invitation message text as a single String inside RespResult.
    @GET("family-guard/user/parent/getInvitationMessage")
    fun getInvitationMessage(): OnceCall<RespResult<String>>

    // Pages through the version history of app id on the "fgm-api" prefix, using pageNum and
    // pageSize as query parameters.
    @GET("fgm-api/apk/version/list/{id}")
    fun getAppUpdateVersionList(@Path("id") id: Long
                                , @Query("pageNum") pageNum: Int
                                , @Query("pageSize") pageSize: Int): OnceCall<RespResult<AppVersionListInfo>>

    // Asks for a new token as a String. It returns a plain Call, so the caller chooses to execute
    // it synchronously or to enqueue it.
    @GET("family-guard/user/parent/refreshToken")
    fun refreshToken(): Call<RespResult<String>>
}
