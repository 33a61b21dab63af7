/*
 * Shows a list of other apps supplied by the view model, and a tap on one opens its package
 * through InstagramLinkParser.openApp. onCreate binds the view model, then sets up the toolbar,
 * the list and the observer, in that order. observeData casts the list's adapter to
 * MoreAppsAdapter, so setupRecyclerView has to run before it. Each emission either fills the list
 * or shows a toast, and its state is then copied into the view model's state field.
 */
package com.renritor.storysaver.ui.moreApps

import android.os.Bundle
import android.view.MenuItem
import com.renritor.storysaver.R
import com.renritor.storysaver.base.BaseActivity
import com.renritor.storysaver.binding.DataState
import com.renritor.storysaver.databinding.MoreAppsBinding
import com.renritor.storysaver.utils.InstagramLinkParser
import com.renritor.storysaver.utils.extensions.observe
import com.renritor.storysaver.utils.extensions.showToast
import com.renritor.storysaver.utils.ui.SpacingItemDecoration

class MoreAppsActivity : BaseActivity<MoreAppsBinding, MoreAppsViewModel>() {
   override fun getLayoutId()  = R.layout.activity_more_apps
   override fun getViewModelClass()  = MoreAppsViewModel::class.java

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      mBinding.moreApps = viewModel
      setupToolbar()
      setupRecyclerView()
      observeData()
   }

   override fun onOptionsItemSelected(item: MenuItem): Boolean {
      when(item.itemId){
         // The toolbar's up arrow acts as the back button.
         android.R.id.home -> onBackPressed()
      }
      return super.onOptionsItemSelected(item)
   }

   private fun setupToolbar(){
      setSupportActionBar(mBinding.toolBar)
      supportActionBar?.setDisplayHomeAsUpEnabled(true)
      supportActionBar?.setHomeButtonEnabled(true)
   }
   private fun setupRecyclerView(){
      val mAdapter = MoreAppsAdapter(viewModel.localeCode){
         InstagramLinkParser.openApp(this,it.packageName)
      }
      mBinding.rvMoreApps.adapter = mAdapter
      mBinding.rvMoreApps.addItemDecoration(SpacingItemDecoration(8))
   }

   private fun observeData(){

      observe(this,viewModel.moreApps){
         when{
            // Data that arrives with a Loading state is shown at once rather than held back until
            // Success.
            it.state is DataState.Success || it.state == DataState.Loading ->{
               (mBinding.rvMoreApps.adapter as MoreAppsAdapter).submitList(it.data)
            }
            it.state is DataState.Error ->{
               this.showToast(it.message.toString())
            }
         }
         // This runs after the branch for every emission, including errors, so the bound layout
         // always reflects the latest state.
         viewModel.state.set(it.state)
      }
   }
}
