/*
 * Headless fragment that starts an activity and turns its result into an RxJava Maybe: a success
 * holding the result extras on RESULT_OK, or an empty completion otherwise. startForResult stores
 * the subject that onActivityResult later completes, so it must run before any result arrives. The
 * other overrides only forward lifecycle events to an analytics tracker.
 */
package belvinor.android.utils.transfer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import io.reactivex.Maybe
import io.reactivex.subjects.MaybeSubject

class TransferResultFragment : Fragment() {

    private val requestCode = 233

    private lateinit var subject: MaybeSubject<Bundle>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Retaining the instance keeps the stored subject across configuration changes, so the
        // result reaches the same subscriber.
        retainInstance = true
    }

    fun startForResult(intent: Intent): Maybe<Bundle> {
        // Each call replaces the stored subject, and the activity starts once per subscription, so
        // subscribing twice starts it twice.
        return MaybeSubject.create<Bundle>().also {
            subject = it
        }.doOnSubscribe {
            startActivityForResult(intent, requestCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        subject.apply {
            if (resultCode == Activity.RESULT_OK) {
                // Null data or missing extras gives an empty Bundle, so a success never carries
                // null.
                data?.extras.let {
                    onSuccess(it ?: Bundle())
                }
            } else {
                onComplete()
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
