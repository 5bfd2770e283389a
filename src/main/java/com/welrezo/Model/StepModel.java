package com.welrezo.Model;

import com.welrezo.Http.BaseModel;

/**
 * Answer to a charter trip step (arrive, on board, collect): only the code and the message.
 */
public class StepModel extends BaseModel {
}
