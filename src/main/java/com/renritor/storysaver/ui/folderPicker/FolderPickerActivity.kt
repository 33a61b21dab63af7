/*
 * Lets the user pick a download folder by browsing directories on external storage. openFolder is
 * the single place that changes the shown folder: it refills the folder list and the breadcrumb
 * trail. A folder row click opens a child, a crumb click jumps to an ancestor, and creating a
 * folder opens it on success. Select writes the current folder's path to the view model and closes
 * the screen. Cancel and the up button just close it.
 */
package com.renritor.storysaver.ui.folderPicker

import android.os.Bundle
import android.os.Environment
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import com.renritor.storysaver.R
import com.renritor.storysaver.base.BaseActivity
import com.renritor.storysaver.base.BaseListAdapter
import com.renritor.storysaver.base.BaseListAdapter.Companion.equalityDiff
import com.renritor.storysaver.databinding.FileCrumbBinding
import com.renritor.storysaver.databinding.FileItemBinding
import com.renritor.storysaver.databinding.FileListBinding
import com.renritor.storysaver.model.FileCrumbModel
import com.renritor.storysaver.model.FileModel
import com.renritor.storysaver.ui.settings.SettingsViewModel
import com.renritor.storysaver.utils.extensions.inflate
import com.renritor.storysaver.utils.extensions.showToast
import java.io.File

/**
 * Browses the folders of the storage, from the download folder in use, makes new ones and stores
 * the chosen one as the download folder.
 */
class FolderPickerActivity : BaseActivity<FileListBinding, SettingsViewModel>() {
    /**
     * Top of the crumb trail and the start folder when no usable selection is stored.
     */
    private val rootFolder: File = Environment.getExternalStorageDirectory()
    /**
     * Set by the openFolder call at the end of onCreate. Every click handler reads it, so none may
     * run before that call.
     */
    private lateinit var currentFolder: File

    override fun getLayoutId() = R.layout.activity_folder_picker
    override fun getViewModelClass() = SettingsViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(mBinding.toolbar)
        supportActionBar?.apply {
            setTitle(R.string.download_folder)
            setDisplayHomeAsUpEnabled(true)
        }
        // The row's name is resolved against the folder shown at click time, which opens one level
        // down.
        mBinding.fileList.adapter = FileAdapter { openFolder(File(currentFolder, it.name.orEmpty())) }
        // A crumb carries a full path, so a tap jumps straight to that ancestor.
        mBinding.fileCrumbs.adapter = CrumbAdapter { openFolder(File(it.path.orEmpty())) }
        mBinding.btnCancel.setOnClickListener { finish() }
        mBinding.btnSelect.setOnClickListener {
            // Hands over the folder currently open, not a highlighted row.
            viewModel.selectedFolder = currentFolder.path
            finish()
        }
        mBinding.btnNewFolder.setOnClickListener { showNewFolderDialog() }
        // Starts in the stored folder only if it still exists as a directory. For example, a
        // deleted stored folder makes isDirectory false, so the picker opens at the storage root.
        openFolder(viewModel.selectedFolder?.let { File(it) }?.takeIf { it.isDirectory } ?: rootFolder)
    }

    private fun openFolder(folder: File) {
        currentFolder = folder
        // Only directories are listed, sorted without regard to case: "b", "A", "c" shows as A, b,
        // c. listFiles gives null for an unreadable folder, which submits a null list and shows
        // nothing.
        val folders = folder.listFiles()?.filter { it.isDirectory }?.sortedBy { it.name.lowercase() }
        (mBinding.fileList.adapter as FileAdapter).submitList(folders?.map { FileModel(it.name, true) })
        // The path from the storage root (or "/" outside it) down to this folder
        val crumbs = generateSequence(folder) { if (it == rootFolder) null else it.parentFile }.toList().reversed()
        (mBinding.fileCrumbs.adapter as CrumbAdapter).submitList(crumbs.map { FileCrumbModel(it.path, it.name.ifEmpty { it.path }) })
        // Scrolls to the last crumb, the current folder. With root /storage/emulated/0 and folder
        // …/0/Download/A, the trail is 0, Download, A, and position 2 is brought into view.
        mBinding.fileCrumbs.scrollToPosition(crumbs.size - 1)
    }

    private fun showNewFolderDialog() {
        val nameText = EditText(this)
        AlertDialog.Builder(this)
            .setTitle(R.string.new_folder)
            .setView(nameText)
            .setPositiveButton(R.string.create) { _, _ ->
                val folder = File(currentFolder, nameText.text.toString().trim())
                // Blank or whitespace-only names are rejected. mkdir returns false when the folder
                // already exists or cannot be made, and both cases show the generic error toast.
                if (nameText.text.isNotBlank() && folder.mkdir()) openFolder(folder)
                else showToast(getString(R.string.general_error))
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * Returns true for every item, so all menu clicks count as handled; only the up button closes
     * the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) finish()
        return true
    }

    private class FileAdapter(private val onClick: (FileModel) -> Unit) : BaseListAdapter<FileModel>(equalityDiff()) {
        override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
            val binding = parent.inflate<FileItemBinding>(R.layout.item_file)
            // The listener reads the bound model at click time, so a recycled row reports the
            // folder it currently shows.
            binding.root.setOnClickListener { binding.fileModel?.let(onClick) }
            return binding
        }

        override fun bindItem(binding: ViewDataBinding, position: Int) {
            (binding as FileItemBinding).fileModel = getItem(position)
            // Binds immediately, so the row shows the new folder before it is laid out.
            binding.executePendingBindings()
        }
    }

    private class CrumbAdapter(private val onClick: (FileCrumbModel) -> Unit) : BaseListAdapter<FileCrumbModel>(equalityDiff()) {
        override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
            val binding = parent.inflate<FileCrumbBinding>(R.layout.item_breadcrumb)
            // Reads the bound crumb at click time, as in FileAdapter.
            binding.root.setOnClickListener { binding.crumb?.let(onClick) }
            return binding
        }

        override fun bindItem(binding: ViewDataBinding, position: Int) {
            (binding as FileCrumbBinding).crumb = getItem(position)
            // The crumb's index is bound as well, for the layout to use.
            binding.position = position
            binding.executePendingBindings()
        }
    }
}
