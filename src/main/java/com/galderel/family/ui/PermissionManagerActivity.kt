/*
 * Shows a family permission screen with one switchable row per permission title, each listing
 * every family member, and sends switch changes to the server. Rows are built once from the cached
 * user list, and the adapter is handed the same row objects that the request callbacks later edit.
 * Changes can apply to one permission for all members or to one member alone. After a successful
 * change, a row's state is recomputed from its users, and so is the state of the all-permissions
 * row. Tapping a row's speaker reads its tip aloud and highlights the row while the speech runs.
 */
package com.galderel.family.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.mellalia.basiclibrary.ui.BaseNormalActivity
import com.mellalia.basiclibrary.ui.refresh.RefreshUiUtil
import com.mellalia.basiclibrary.util._select
import com.galderel.family.R
import com.galderel.family.api._api
import com.galderel.family.api.FamilyUserInfo
import com.galderel.family.api.SwitchPermissionReq
import com.galderel.family.api.UserPermissionUtil
import com.galderel.family.databinding.ActivityPermissionManagerBinding
import com.galderel.family.helper.FamilyUserDataHelper
import com.galderel.family.tts.OnTtsResultListener
import com.galderel.family.tts.XFTtsUtil
import com.galderel.family.ui.services.OutdoorGuardManager
import com.galderel.family.util._isFastClick
import com.galderel.family.util.DialogManager

class PermissionManagerActivity :
    BaseNormalActivity<ActivityPermissionManagerBinding>() {

    /**
     * Copy of the cached family users taken in onCreate; every row's user entries wrap these same
     * objects.
     */
    private var mUserList: MutableList<FamilyUserInfo> = mutableListOf()
    /**
     * Rows in display order, where a row's type equals its position in the title array.
     */
    var mPermissionList = mutableListOf<PermissionInfo>()
    /**
     * Identifies this screen's own speech requests so a second tap on the speaker can stop them.
     */
    private val mTtsId = this.hashCode()

    override fun bindingView(): ActivityPermissionManagerBinding {
        return ActivityPermissionManagerBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = getString(R.string.str_permission_title)
        setToolbarTitle(title)
        RefreshUiUtil.setRefreshOnlyScroll(binding.refreshLayout)

        // With no family members there is nothing to switch, so the screen closes before the
        // adapter is attached or any rows are built.
        mUserList.addAll(FamilyUserDataHelper.get().getUserList())
        if (mUserList.isEmpty()) {
            showToast(getString(R.string.str_permission_tp_no_family))
            finish()
            return
        }
        binding.dataRv.adapter = mAdapter
        loadSwitch()
    }

    override fun onStop() {
        super.onStop()
        // Stops any speech this screen started once it is no longer visible.
        XFTtsUtil.stopByActivity(javaClass.simpleName)
    }

    override fun onDestroy() {
        // Asks the outdoor guard service to reload fences when the screen closes, so that it picks
        // up any permission changes made here.
        OutdoorGuardManager.startCommand(OutdoorGuardManager.CMD_LOAD_FENCE)
        super.onDestroy()
    }

    private fun loadSwitch() {
        val switchList = mutableListOf<PermissionInfo>()
        // Each title is matched by index to the icon list, and that index becomes the permission
        // type, so titles 0, 1 and 2 get types 0, 1 and 2.
        val titles = resources.getStringArray(R.array.arr_permission_title).toList()
        val icons = listOf(
            0,
            R.drawable.ic_permisssion_icon_guiji,
            R.drawable.ic_permisssion_icon_jibu,
            R.drawable.ic_permisssion_icon_weilan,
            R.drawable.ic_permisssion_icon_dianliang,
            R.drawable.ic_permisssion_icon_app,
            R.drawable.ic_permisssion_icon_app_run,
            R.drawable.ic_permisssion_icon_liuliang
        );

        var iconIndex = 0;
        titles.forEach {
            val icon = icons[iconIndex++]
            val permission = createPermissionInfo(icon, iconIndex - 1, it)
            // The footer depends on the type: the all-permissions row gets a line footer, the
            // fence row a tip footer that opens detail, the traffic row keeps what PermissionInfo
            // sets, and every other row gets a plain line footer.
            val footer = when (permission.type) {
                UserPermissionUtil.PERMISSION_TYPE_ALL -> FooterLineInfo(UserPermissionUtil.PERMISSION_TYPE_ALL)
                UserPermissionUtil.PERMISSION_TYPE_RAIL -> {
                    val tip = getString(R.string.str_query_weilan)
                    FooterInfo(UserPermissionUtil.PERMISSION_TYPE_RAIL, tip)
                }
                UserPermissionUtil.PERMISSION_TYPE_APP_USER_TRAFFIC -> null
                else -> FooterLine1Info()
            }
            // type 7 keeps its default footer
            if (footer != null) permission.footer = footer
            switchList.add(permission)
        }
        mPermissionList = switchList
        // The adapter receives this same list, so later edits to its items appear after
        // notifyDataSetChanged.
        mAdapter.setNewInstance(mPermissionList as MutableList<BaseNode>)
    }


    private val mAdapter: PermissionAdapter by lazy {
        PermissionAdapter(object : OnAdapterEventListener {

            override fun onUserPermissionEnable(enable: Boolean, permissionInfo: FamilyUserPermissionInfo) {
                // Every handler ignores taps that come too quickly after the last one.
                if (_isFastClick()) return
                setUserPermissionEnable(enable, permissionInfo)
            }

            override fun onTtsClicked(view: View, permissionInfo: PermissionInfo) {
                if (_isFastClick()) return
                val provider = mAdapter.permissionNodeProvider
                // A second tap on the row that is already speaking stops it and clears the
                // highlight (-1).
                if (provider?.getSelectType() == permissionInfo.type) {
                    XFTtsUtil.stop(mTtsId)
                    mAdapter.permissionNodeProvider?.setSelectType(-1)
                } else {
                    val msg = UserPermissionUtil.getPermissionTip(
                        this@PermissionManagerActivity,
                        permissionInfo.type
                    )
                    // The row is highlighted only once speech actually starts, and any other
                    // result code clears the highlight again.
                    XFTtsUtil.startTts(mTtsId, msg, false) { id, code ->
                        if (code == OnTtsResultListener.CODE_START) {
                            mAdapter.permissionNodeProvider?.setSelectType(permissionInfo.type)
                        } else {
                            mAdapter.permissionNodeProvider?.setSelectType(-1)
                        }
                    }
                }
            }

            override fun onPermissionEnable(enable: Boolean, permissionInfo: PermissionInfo) {
                if (_isFastClick()) return
                showPermissionEnableDialog(enable, permissionInfo)
            }

            // Only the fence row opens a detail screen, and other types do nothing.
            override fun openDetail(type: Int) {
                if (_isFastClick()) return
                when (type) {
                    UserPermissionUtil.PERMISSION_TYPE_RAIL -> {
                        val intent = Intent(this@PermissionManagerActivity, LocationRailActivity::class.java)
                        startActivity(intent)
                    }
                }
            }
        })
    }

    /**
     * A row counts as on when at least one user has that permission. For example, with users A
     * (off) and B (on), the row is enabled and both users are listed.
     */
    private fun createPermissionInfo(icon: Int, type: Int, name: String): PermissionInfo {
        val permissionList = mutableListOf<FamilyUserPermissionInfo>()
        var enable = false
        for (user in mUserList) {
            val isOpen = user.hasPermission(type)
            if (!enable) {
                if (isOpen) enable = true
            }
            permissionList.add(FamilyUserPermissionInfo(type, user))
        }
        return PermissionInfo(icon, type, name, enable, permissionList)
    }

    /**
     * Turning a permission off needs confirmation in a tip dialog, while turning it on is sent at
     * once.
     */
    private fun showPermissionEnableDialog(enable: Boolean, permission: PermissionInfo) {
        if (!enable) {
            val (title, message) = UserPermissionUtil.getDialogTip(this@PermissionManagerActivity, permission.type)
            DialogManager.showTipDialog(
                this@PermissionManagerActivity,
                title,
                message,
                {
                    setPermissionEnable(enable, permission)
                }
            )
        } else {
            setPermissionEnable(enable, permission)
        }
    }

    /**
     * Sends a switch with no child id, and the result is applied to every listed user.
     */
    private fun setPermissionEnable(enable: Boolean, permission: PermissionInfo) {
        showLoading(
            enable._select(
                getString(R.string.str_doing_open),
                getString(R.string.str_doing_close)
            )
        )
        _api().switchPermission(SwitchPermissionReq(permission.type, enable))
            .observe(getHttpActivityLife()) {
                // Marks the cached user data as stale on every reply, whether or not it succeeded.
                FamilyUserDataHelper.get().setNeedUpdate(System.currentTimeMillis())
                if (it.isSuccessful()) {
                    // Switching the all-permissions row sets every row's state to the new value
                    // and writes the all-permissions flag on each user.
                    if (permission.type == UserPermissionUtil.PERMISSION_TYPE_ALL) {
                        for (item in mPermissionList) {
                            item.enable = enable
                            for (user in item.userList) {
                                user.user.setPermission(permission.type, enable)
                            }
                        }
                        mAdapter.notifyDataSetChanged()
                    } else {
                        permission.enable = enable
                        for (user in permission.userList) {
                            user.user.setPermission(permission.type, enable)
                            logger.d(user.user.showName + ":" + user.user.permission)
                        }
                        // A single permission change can change whether any user still has a
                        // permission, so the all-permissions row is recomputed.
                        refreshAllPermissionEnable()
                        mAdapter.notifyDataSetChanged()
                    }
                } else {
                    val actionText = enable._select(
                        getString(R.string.open), getString(
                            R.string.str_close
                        )
                    )
                    // Failure leaves the rows unchanged and shows "open"/"close" followed by the
                    // retry text.
                    showToast("$actionText${getString(R.string.str_failed_try_agrin)}")
                }
                // The loading dialog is dismissed after both success and failure.
                dismissLoading()
            }
    }

    /**
     * Like setPermissionEnable, but the request carries the member's childUid, so only that member
     * changes.
     */
    private fun setUserPermissionEnable(enable: Boolean, permission: FamilyUserPermissionInfo) {
        showLoading(
            enable._select(
                getString(R.string.str_doing_open),
                getString(R.string.str_doing_close)
            )
        )
        _api().switchPermission(SwitchPermissionReq(permission.type, enable, permission.user.childUid))
            .observe(getHttpActivityLife()) {
                FamilyUserDataHelper.get().setNeedUpdate(System.currentTimeMillis())
                if (it.isSuccessful()) {
                    permission.user.setPermission(permission.type, enable)
                    // A change to one member's all-permissions flag may affect every row, so each
                    // row recomputes its state, whereas otherwise only the matching row does.
                    if (permission.type == UserPermissionUtil.PERMISSION_TYPE_ALL) {
                        for (item in mPermissionList) {
                            item.updateEnable()
                        }
                    } else {
                        getPermissionInfo(permission.type)?.updateEnable()
                    }
                    refreshAllPermissionEnable()
                    mAdapter.notifyDataSetChanged()
                } else {
                    val actionText = enable._select(
                        getString(R.string.open), getString(
                            R.string.str_close
                        )
                    )
                    showToast("$actionText${getString(R.string.str_failed_try_agrin)}")
                }
                dismissLoading()
            }
    }

    /**
     * Linear search by type, returning null when no row has it.
     */
    private fun getPermissionInfo(type: Int): PermissionInfo? {
        for (item in mPermissionList) {
            if (item.type == type) return item
        }
        return null
    }

    /**
     * Turns the all-permissions row on when any of its users has a permission. If that row is
     * missing, nothing changes.
     */
    private fun refreshAllPermissionEnable() {
        var isEnable = false
        val allPermission = getPermissionInfo(UserPermissionUtil.PERMISSION_TYPE_ALL)
        val userList = allPermission?.userList
        if (userList != null) {
            for (user in userList) {
                if (!isEnable) {
                    if (user.hasPermission()) {
                        isEnable = true
                    }
                }
            }
        }
        allPermission?.enable = isEnable
    }

}
