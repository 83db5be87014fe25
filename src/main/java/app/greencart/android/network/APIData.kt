package app.greencart.android.network

import android.content.Context
import androidx.lifecycle.MutableLiveData

import app.greencart.android.network.response.GetAllPagesResponseList
import app.greencart.android.network.response.settingsResponse.SettingsResponse

import com.appmysite.baselibrary.custompages.AMSCustomPagesView
import com.google.gson.Gson

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/** The app's settings and its calls to the site's backend. */
class APIData {

    /**
     * Posts keyed by id. PostFragment shows an entry found here without loading it.
     */
    var postListHash = HashMap<String, GetAllPagesResponseList>()

    /** Whether the last backend call was answered; set only when that changes. */
    val online = MutableLiveData<Boolean>()

    /** Fires when the settings, and the fonts that they set, are read anew. */
    val fontUpdates = MutableLiveData<Unit>()

    var settings: SettingsResponse? = null

    /**
     * Only the first call reads the asset and sets the font size. Later calls return the cached
     * copy, so a changed file is read only after a restart.
     */
    fun getSettingsData(context: Context): SettingsResponse = settings
        ?: context.assets.open("settings.json").reader().use { Gson().fromJson(it, SettingsResponse::class.java) }
            .also { settings = it; AMSCustomPagesView.fontSize = it.font_size }

    /** GETs [path] from the backend; null when it does not answer. */
    fun fetch(context: Context, path: String): GetAllPagesResponseList? = try {
        // The path is appended as is, for example "posts?id=5", so base_url must end with the
        // separator that the paths expect.
        val connection = URL(getSettingsData(context).base_url + path).openConnection() as HttpURLConnection
        // Only an IOException counts as no answer. A body that Gson cannot parse throws past this
        // catch.
        connection.inputStream.reader().use { Gson().fromJson(it, GetAllPagesResponseList::class.java) }.also { setOnline(true) }
    } catch (e: IOException) {
        setOnline(false)
        null
    }

    fun post(context: Context, path: String, body: Any) = try {
        val connection = URL(getSettingsData(context).base_url + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.writer().use { it.write(Gson().toJson(body)) }
        // Reading the response is what sends the request and waits for the answer. The answer body
        // is discarded.
        connection.inputStream.close()
        setOnline(true)
    } catch (e: IOException) {
        setOnline(false)
    }

    private fun setOnline(answered: Boolean) {
        // postValue is used because the callers run on worker threads. The comparison avoids
        // firing again when the state has not changed.
        if (online.value != answered) online.postValue(answered)
    }

    /**
     * The order matters because FilterState.choose picks an entry by its index in values().
     */
    enum class SORTING { ASC, DESC, FEATURE }

    companion object {
        /**
         * There is one instance per process. Java reaches it through getInstance().
         */
        @JvmStatic
        val instance = APIData()
    }
}
