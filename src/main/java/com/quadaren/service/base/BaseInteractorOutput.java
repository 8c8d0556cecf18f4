package com.quadaren.service.base;

/**
 * Where an interactor reports its results: the presenter.
 */
public interface BaseInteractorOutput {
}
