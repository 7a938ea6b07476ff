/*
 * Pairs a nullable result with a nullable ApiException for one request.
 */
package com.zenmelix.mystery.box.network

class ApiResponse<T>(val result: T?,val exception: ApiException?)
