package com.github.norvorio.datalayer.api.response;

/**
 * Marks a server answer that DPUtils.handleAnswer accepts.
 */
public interface IBaseResponse {
}
