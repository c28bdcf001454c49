/*
 * Fetches consent JSON with a blocking GET and decodes it into ConsentResultSerializable. Connect
 * and read each give up after 5000 ms. Network errors, HTTP error statuses and parse failures all
 * throw out of call, and ConsentFetcher runs it under its own 6-second limit.
 */
package com.dradario.gdpr.base

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Callable
import kotlinx.serialization.json.Json

internal class ConsentFetchTask(private val url: String) : Callable<ConsentResultSerializable> {

    override fun call(): ConsentResultSerializable {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "GET"
        val timeout = 5000
        connection.connectTimeout = timeout
        connection.readTimeout = timeout
        val bufferedReader = BufferedReader(InputStreamReader(connection.inputStream))
        val jsonString = StringBuilder()

        bufferedReader.use {
            var line: String?
            while (it.readLine().also { read -> line = read } != null) {
                jsonString.append(line)
            }
        }

        return Json.decodeFromString(ConsentResultSerializable.serializer(), jsonString.toString())
    }

}
