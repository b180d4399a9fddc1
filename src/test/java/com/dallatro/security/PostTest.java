/*
 * Checks that `Post.AppendAuthKey` puts an entry under the auth-key param that
 * `AES_Cipher.decrypt` turns back into the application key.
 */
package com.dallatro.security;

import static org.junit.Assert.assertEquals;

import com.dallatro.services.AppConstants;
import com.dallatro.services.PostParams;

import java.util.HashMap;

import org.junit.Test;

public class PostTest {

    @Test
    public void authKeyDecryptsToTheApplicationKey() {
        HashMap<String, String> data = new HashMap<>();
        Post.AppendAuthKey(data);
        assertEquals(AppConstants.APPLICATION_KEY, AES_Cipher.decrypt(data.get(PostParams.POST_APPLICATION_AUTH_KEY)));
    }
}
