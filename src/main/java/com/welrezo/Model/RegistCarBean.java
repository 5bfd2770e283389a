package com.welrezo.Model;

import com.welrezo.Http.BaseModel;

/**
 * Answer to the car registration form: only the code and the message.
 */
public class RegistCarBean extends BaseModel {
}
