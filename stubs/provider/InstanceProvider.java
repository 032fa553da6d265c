// Stand-in for AGConnect's instance-provider interface (Huawei AppGallery Connect is not served):
// the type app.registry.InstanceRegistry implements; nothing calls a member of it.
package provider;

public interface InstanceProvider {
}
