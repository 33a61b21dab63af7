package com.renritor.storysaver.ui.userDetail.postFragment

import com.renritor.storysaver.ui.userDetail.highlights.HighlightAdapter
import com.renritor.storysaver.ui.userDetail.highlights.TimelineAdapter
import com.renritor.storysaver.ui.userDetail.highlights.UserHighlightsFragment

// The profile's tab page, highlight row and post list under the names their callers use.
typealias PostsFragment = UserHighlightsFragment
typealias HighlightsAdapter = HighlightAdapter
typealias UserPostsAdapter = TimelineAdapter
