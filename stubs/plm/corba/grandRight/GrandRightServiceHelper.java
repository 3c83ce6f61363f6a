/**
 * 替身（stand-in）：CORBA 的 GrandRightServiceHelper，把名字服务交出的对象转为授权服务器。
 */
package plm.corba.grandRight;

public class GrandRightServiceHelper {
	public static GrandRightService narrow(Object obj) {
		// A plain cast, unlike a generated CORBA helper, which checks the repository type, wraps
		// remote references and throws BAD_PARAM.
		return (GrandRightService) obj;
	}
}
