/*
 * Categories of API failure as plain constants with no attached data.
 */
package ua.com.wl.dlp.domain.exceptions.api;

public enum ApiErrorType
{
	SSL_CERTIFICATE,
	RESPONSE_PARSING,
	NETWORK_CONNECTION,
	SERVER_UNREACHABLE,
	INTERNAL_SERVER_ERROR
}
