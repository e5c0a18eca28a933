package subjects;

import reactive.Observable;
import reactive.Observer;

/**
 * Base type that is both an Observable source and an Observer.
 */
public abstract class Subject extends Observable implements Observer
{

}
