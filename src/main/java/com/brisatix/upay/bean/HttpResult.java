package com.brisatix.upay.bean;

/**
 * A gateway answer: {"result_code":"200","biz_response":{...}} when the request was taken, else
 * {"result_code":"400","error_code":...,"error_message":...}.
 */
public class HttpResult {
	private String result_code;
	private String error_code;
	private String error_message;
	private BizResponse biz_response;

	public String getResult_code() {
		return result_code;
	}

	public String getError_code() {
		return error_code;
	}

	public String getError_message() {
		return error_message;
	}

	public BizResponse getBiz_response() {
		return biz_response;
	}

	public static class BizResponse {
		private String result_code;
		private String error_code;
		private String error_message;
		/** terminal/activate answers with the new terminal's sn and key. */
		private String terminal_sn;
		private String terminal_key;
		private UpayResult data;

		public String getResult_code() {
			return result_code;
		}

		public String getError_code() {
			return error_code;
		}

		public String getError_message() {
			return error_message;
		}

		public String getTerminal_sn() {
			return terminal_sn;
		}

		public String getTerminal_key() {
			return terminal_key;
		}

		public UpayResult getData() {
			return data;
		}
	}
}
