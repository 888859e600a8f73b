/*
 * Shows a dialog in which the user adds two photos of a coin, has the coin recognized, and then
 * submits it with a grade. The grid holds two image slots. Tapping a slot asks for media
 * permission, picks one image, crops it, and stores the cropped path in that slot. Once both slots
 * are filled, the shared FissionViewModel runs recognition; its result fills in the name, year and
 * condition and reveals the upload button. Upload sends the filled slots and the current grade
 * fields to addCoin, and a later success signal calls the caller's callback and closes the dialog.
 * Both observers are attached in init and detached in dismiss.
 */
package com.meldelor.coin.client.dialog.fission

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.Response
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.crop.Take3dPicCameraActivity
import com.meldelor.coin.client.adapter.applyservice.FissionAppraisalFileViewHolder
import com.meldelor.coin.client.bean.file.AppraisalFileBean
import com.meldelor.coin.client.bean.fission.FissionActivityInfoBean
import com.meldelor.coin.client.bean.fission.RecognitionCoinBean
import com.meldelor.coin.client.databinding.DialogUploadCoinBinding
import com.meldelor.coin.client.dialog.GradeSelectDialog
import com.meldelor.coin.lib.google.firebaseanalytics.FirebaseAnalyticsUtil
import com.meldelor.coin.client.util.login.GoogleLoginUtil
import com.meldelor.coin.client.viewmodel.fission.FissionViewModel
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.onClick
import com.meldelor.coin.lib.base.util.ImageChooser
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.LoginUtil
import com.meldelor.coin.lib.util.WPTPermission
import com.meldelor.coin.lib.util.divider.RecycleGridDivider
import com.meldelor.coin.lib.widgets.dialog.BaseDialog
import com.meldelor.coin.recyclerviewx.DataSource
import com.meldelor.coin.recyclerviewx.bindDataSource
import com.meldelor.coin.recyclerviewx.refreshAdapter
import com.meldelor.coin.recyclerviewx.registerItemType
import com.meldelor.coin.recyclerviewx.setGridLayoutManager

/**
 * activityInfo supplies the grade map for the picker and the activity URI sent on upload;
 * addCoinsuccess runs once the add succeeds, just before the dialog closes.
 */
class UploadCoinDialog(val mContext: AppCompatActivity, private var activityInfo: FissionActivityInfoBean?, private val addCoinsuccess: () -> Unit) : BaseDialog(mContext) {

    @SuppressLint("InflateParams")
    private val binding = DialogUploadCoinBinding.inflate(LayoutInflater.from(mContext))

    /**
     * Grade "0" and an empty label stay in place until a recognition result or the grade picker
     * replaces them; grade and gradeLabel are what upload sends.
     */
    private var grade = "0"
    private var gradeLabel = ""
    private var gradeTitle: String? = null

    private val dataSource = DataSource()

    /**
     * The activity is the owner, so the dialog gets the activity-scoped view model and shares its
     * LiveData; the first access happens in observeViewModel during init.
     */
    private val viewModel by lazy {
        ViewModelProvider(mContext).get<FissionViewModel>()
    }

    private val responseObserver = Observer<Response<RecognitionCoinBean>> { response ->
        if (response == null) return@Observer
        // Results that arrive while the dialog is closed, or that are not successful, leave every
        // view and grade field as it is.
        if (isShowing) {
            if (!response.isSuccess) return@Observer
            FancyToast.show(ContextHolder.getApplication(), response.data?.msg)
            // Showing llDesc also stops selectImage from starting another recognition.
            binding.llDesc.isVisible = true
            binding.tvUpload.isVisible = true
            binding.tvName.text = response.data?.title
            binding.tvYear.text = response.data?.year
            binding.tvCondition.text = response.data?.gradeInfo?.title
            // Missing label or grade values become empty strings, while gradeTitle may stay null.
            gradeLabel = response.data?.gradeInfo?.label.orEmpty()
            grade = response.data?.gradeInfo?.grade.orEmpty()
            gradeTitle = response.data?.gradeInfo?.title
        }
    }

    /**
     * Any non-null value counts as success, but it acts only while the dialog is showing.
     */
    private val closeObserver = Observer<Boolean?> {
        if (it != null) {
            if (isShowing) {
                addCoinsuccess()
                dismiss()
            }
        }
    }

    /**
     * The observers are attached before the listeners, and bindListeners also builds the image
     * grid, so all of it is ready before show.
     */
    init {
        setContentView(binding.root)
        setGravityAndWidth(Gravity.CENTER, 300f.dp.toFloat())
        window?.setWindowAnimations(R.style.Fancy_Animation_Center_Dialog)
        setCanceledOnTouchOutside(false)
        observeViewModel()
        bindListeners()
    }

    private fun bindListeners() {
        binding.ivCancel onClick { dismiss() }
        binding.tvUpload onClick {
            // Only slots that hold an image are sent; if one slot was cleared after recognition,
            // the list holds one item.
            val list = dataSource.getItems()
                .filter { it is AppraisalFileBean && it.isExistence() }
                .map { it as AppraisalFileBean }
            FirebaseAnalyticsUtil.logEvent("save_click")
            viewModel.addCoin(
                title = binding.tvName.text.toString(),
                year = binding.tvYear.text.toString(),
                gradeLabel = gradeLabel,
                grade = grade,
                images = list,
                activityUri = activityInfo?.activityUri.toString(),
            )
        }
        binding.llCondition onClick {
            // Only a non-null, empty grade map blocks the picker; a null map still opens it.
            if (activityInfo?.gradeMap?.isEmpty() == true) return@onClick
            GradeSelectDialog(
                mContext,
                activityInfo?.gradeMap,
                gradeLabel,
                grade,
                gradeTitle
            ) { label, gCode, des ->
                gradeTitle = des
                // A null label becomes "Uncertain" and a null code becomes "0". The text shows
                // label "A" with code "5" as "A-5", but with a null code it shows the label alone,
                // even though grade is "0".
                gradeLabel = label ?: "Uncertain"
                grade = gCode ?: "0"
                if (ObjectUtils.isNotEmpty(gCode)) {
                    binding.tvCondition.text = "$gradeLabel-$gCode"
                } else {
                    binding.tvCondition.text = gradeLabel
                }
            }.show()
        }
        initRecyclerView()
    }

    private fun observeViewModel() {
        // A dialog has no lifecycle owner of its own, so the activity's is used; dismiss removes
        // them earlier.
        viewModel.getRecognitionResult().observe(mContext, responseObserver)
        viewModel.getAddCoinSuccess().observe(mContext, closeObserver)
    }

    private fun initRecyclerView() {
        // Two columns with a 20dp gap, so the two slots sit side by side.
        binding.rvImage.setGridLayoutManager(context, 2)
        binding.rvImage.addItemDecoration(RecycleGridDivider(20.dp))
        binding.rvImage.bindDataSource(dataSource)
        binding.rvImage.registerItemType(
            AppraisalFileBean::class.java,
            FissionAppraisalFileViewHolder::class.java,
            R.layout.item_fission_apply_appraisal_img,
        ) { viewHolder ->
            viewHolder.parseData(viewHolder.data, viewHolder.layoutPosition, true)
            // Each bound holder opens the picker for its current position.
            viewHolder.itemView onClick {
                selectImage(viewHolder.layoutPosition)
            }
            viewHolder.ivAppraisalDelete?.onClick {
                // Clearing a slot does not hide llDesc, so filling it again does not start
                // recognition again.
                viewHolder.data?.clear()
                binding.rvImage.refreshAdapter()
            }
        }

        // Exactly two empty slots; selectImage reads positions 0 and 1 as the pair to recognize.
        dataSource.addItem(AppraisalFileBean())
        dataSource.addItem(AppraisalFileBean())

        binding.rvImage.refreshAdapter()
    }

    private fun selectImage(pos: Int) {
        // Runs only when permission is granted; a denial does nothing.
        WPTPermission.requestMediaImages(mContext, {
            val mImageChooser = ImageChooser(mContext)
            mImageChooser.chooseMedia(
                1,
                object : ImageChooser.ChooseMediaCallback {
                    override fun onMediaChosen(list: List<String>) {
                        // At most one item is requested, and only the first path is used; an empty
                        // list does nothing.
                        val filePath = list.getOrNull(0)
                        filePath?.let {
                            // The slot is cleared before the cropped path is stored, so nothing
                            // from the old image stays in it.
                            Take3dPicCameraActivity.startCoinCrop(mContext, pos, it) { path ->
                                (dataSource.getItem(pos) as? AppraisalFileBean)?.clear()
                                (dataSource.getItem(pos) as? AppraisalFileBean)?.filePath = path
                                binding.rvImage.refreshAdapter()

                                val first = dataSource.getItem(0) as? AppraisalFileBean
                                val second = dataSource.getItem(1) as? AppraisalFileBean
                                // Recognize the coin once both images are present and no result is shown yet
                                if (first != null && first.isExistence() && second != null && second.isExistence()
                                    && !binding.llDesc.isVisible
                                ) {
                                    viewModel.recognition(first, second)
                                }
                            }
                        }
                    }
                }
            )
        }, {})
    }

    override fun dismiss() {
        // The observers are bound to the activity's lifecycle, so without this they would keep
        // calling into the closed dialog until the activity is destroyed.
        viewModel.getRecognitionResult().removeObserver(responseObserver)
        viewModel.getAddCoinSuccess().removeObserver(closeObserver)
        super.dismiss()
    }

    override fun show() {
        super.show()
        FirebaseAnalyticsUtil.logEvent("add_click")
    }

    companion object {

        fun showIfLoggedIn(
            activity: AppCompatActivity?,
            activityInfo: FissionActivityInfoBean?,
            addCoinsuccess: () -> Unit,
        ) {
            // A null activity does nothing. A logged-out user gets Google sign-in with an empty
            // callback, so the dialog does not open after signing in.
            if (activity == null) return
            if (LoginUtil.isLoggedIn()) {
                UploadCoinDialog(activity, activityInfo, addCoinsuccess).show()
            } else GoogleLoginUtil(activity).signIn {

            }
        }
    }
}
