package plm.corba.lifecycle;

/**
 * 替身（stand-in）：平台的生命周期 LifeCyle。
 */
public class LifeCyle {
	public String name;
	public TransitionVO[] routes;
}
