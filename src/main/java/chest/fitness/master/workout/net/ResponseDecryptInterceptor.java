/*
 * Replaces each response body with its AES-decrypted text before Gson conversion reads it, and
 * falls back to the raw text when decryption throws.
 */
package chest.fitness.master.workout.net;

import android.text.TextUtils;

import chest.fitness.master.workout.util.AesDecryptor;
import chest.fitness.master.workout.util.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 应答数据解密拦截器
 */
public final class ResponseDecryptInterceptor implements Interceptor {

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Response response= chain.proceed(chain.request());
        ResponseBody oldBody = response.body();
        if (null != oldBody) {
            // string() reads the whole body and closes it, so each branch must build a fresh body
            // with the same media type.
            String respBody = oldBody.string();
            MediaType mediaType = oldBody.contentType();

            try {
                String decrypt = AesDecryptor.decrypt(respBody);
                Logger.logDebugPair("OkHttp","==========OkHttp=======>>>1"+decrypt);
                // A null or empty decryption result becomes an empty body.
                ResponseBody newBody = ResponseBody.create(mediaType, TextUtils.isEmpty(decrypt)?"":decrypt);
                response = response.newBuilder().body(newBody).build();
            } catch (Exception exception) {
                // The raw text is logged and passed on, so responses that are not encrypted still
                // reach the converter.
                Logger.logDebugPair("OkHttp","==========OkHttp=======>>>2:"+respBody);
                ResponseBody newBody = ResponseBody.create(mediaType, TextUtils.isEmpty(respBody)?"":respBody);
                response = response.newBuilder().body(newBody).build();
            }
        }
        else{
            // With no body, the response is passed on unchanged.
            response = response.newBuilder().build();
        }

        return response;
    }
}
