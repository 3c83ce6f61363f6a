/**
 * 替身（stand-in）：平台的生命周期 LifeCyle。
 */
package plm.corba.lifecycle;

public class LifeCyle {
	public String name;
	public TransitionVO[] routes;
}
