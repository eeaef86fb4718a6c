package com.vallato.framework.network.request;

import com.vallato.framework.network.observer.FailSessionObserver;
import com.vallato.framework.network.observer.LoadObserver;
import com.vallato.framework.network.observer.ParseObserver;

/**
 * What a request offers its users: start it, page it, cancel it by tag, and observe it.
 */
public interface IRequestImpl<T> {
    void loadPage();

    void loadNextPage();

    void startRequest();

    String getTag();

    void loadObserver(LoadObserver loadObserver);

    void parseObserver(ParseObserver<? super T> parseObserver);

    void failSessionObserver(FailSessionObserver failSessionObserver);
}
