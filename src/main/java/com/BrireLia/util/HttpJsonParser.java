/*
 * Performs one HTTP request with form-style parameters and turns the response body into a
 * JSONObject. POST sends the pairs as a UTF-8 URL-encoded body over HTTP/1.1. GET appends them as
 * a query string and sets a 20 s connect timeout and a 30 s read timeout. Any encoding, protocol,
 * I/O, read or JSON failure returns null instead of throwing. The stream, body text and parsed
 * object live in instance fields, so one instance must not serve concurrent calls.
 */
package com.BrireLia.util;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpJsonParser {

	/**
	 * Per-call state; every call overwrites these three fields.
	 */
	private InputStream inputStream = null;
	private JSONObject jsonObject = null;
	private String responseText = "";

	public JSONObject executeRequest(String url, String method,
			List<NameValuePair> params) {

		DefaultHttpClient client = null;

		try {
			if (method == "POST") {
				// The POST branch sets only the protocol version and content charset, so no
				// connect or read timeouts are configured for POST.
				HttpParams httpParameters = new BasicHttpParams();
				HttpProtocolParams.setVersion(httpParameters, HttpVersion.HTTP_1_1);
				HttpProtocolParams.setContentCharset(httpParameters, HTTP.UTF_8);
				client = new DefaultHttpClient(httpParameters);

				HttpPost httpPost = new HttpPost(url);

				httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
				HttpResponse httpResponse = client.execute(httpPost);

				HttpEntity entity = httpResponse.getEntity();

				inputStream = entity.getContent();
				
			} else if (method == "GET") {
				client = new DefaultHttpClient();
				// Pairs are joined in list order. For example, [(ordinal,20),(search_string,a b)]
				// becomes "ordinal=20&search_string=a+b", appended after "?".
				String  paraString = URLEncodedUtils.format(params, "utf-8");
				url += "?" + paraString;
				HttpGet httpGet = new HttpGet(url);
				
				final HttpParams httpParams = client.getParams();								
				
				HttpConnectionParams.setConnectionTimeout(httpParams, 20000);
				HttpConnectionParams.setSoTimeout(httpParams, 30000);

				HttpResponse httpResponse = client.execute(httpGet);
				
				HttpEntity httpEntity = httpResponse.getEntity();
				inputStream = httpEntity.getContent();
								
			}

		} catch (UnsupportedEncodingException e) {
			return null;
		} catch (ClientProtocolException e) {
			return null;
		} catch (IOException e) {
			return null;
		}

		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					inputStream, "UTF-8"), 8);

			StringBuilder sb = new StringBuilder();
			String line = null;
			// readLine drops line terminators, so each line is re-appended with "\n". The body
			// text therefore always ends in a newline, which JSON parsing skips as whitespace.
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
			inputStream.close();
			responseText = sb.toString();

			// The connection manager is shut down only after the body has been read fully, because
			// the stream belongs to the client's connection.
			if (client != null) {
				client.getConnectionManager()
						.closeExpiredConnections();
				client.getConnectionManager().shutdown();
			}

		} catch (Exception e) {
			// Any read failure returns null before parsing is attempted, including a null stream.
			return null;
		}

		// try parse the string to a JSON object
		try {
			// A body that is not a single JSON object, such as an HTML error page or a JSON array,
			// fails here. The failure is logged and null is returned.
			jsonObject = new JSONObject(responseText);
		} catch (JSONException e) {
			Log.e("JSON Parser", "Error parsing data " + e.toString());
			return null;
		}

		// return parsed JSON object
		return jsonObject;
	}

}
