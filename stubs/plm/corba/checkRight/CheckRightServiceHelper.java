/**
 * 替身（stand-in）：CORBA 的 CheckRightServiceHelper，把名字服务交出的对象转为权限校验服务器。
 */
package plm.corba.checkRight;

public class CheckRightServiceHelper {
	public static CheckRightService narrow(Object obj) {
		// A plain cast, unlike a generated CORBA helper, which checks the repository type, wraps
		// remote references and throws BAD_PARAM.
		return (CheckRightService) obj;
	}
}
