/*
 * Puts the encrypted application key into a request parameter map under the auth_key name. Since
 * encryption uses a random IV, each AuthKey call returns a different string, and a failed
 * encryption stores null.
 */
package com.dallatro.security;

import com.dallatro.services.AppConstants;
import com.dallatro.services.PostParams;

import java.util.HashMap;

public class Post {

    public static void AppendAuthKey(HashMap<String, String> mData){
        mData.put(PostParams.POST_APPLICATION_AUTH_KEY,AuthKey());
    }

    public static String AuthKey(){
        return AES_Cipher.encrypt(AppConstants.APPLICATION_KEY);
    }

}
