package com.galnodor.otalib;

public final class R {
  private R() {}

  public static final class string {
    private string() {}

    public static int abnormal_characteristics = 0x7f11001b;

    public static int cancel_the_upgrade_disconnect = 0x7f1100bb;

    public static int complete_ota_mode_switchover_ota_starts = 0x7f1100c1;

    public static int confirm_that_25_is_written_successfully = 0x7f1100c2;

    public static int confirm_that_27_is_written_successfully = 0x7f1100c3;

    public static int confirm_that_value_is_written_successfully = 0x7f1100c4;

    public static int connecting = 0x7f1100c5;

    public static int connection_after_abnormal_disconnection = 0x7f1100c6;

    public static int connection_fail = 0x7f1100c7;

    public static int data_write_success = 0x7f1100cb;

    public static int delay_disconnection_after_writing_to_0102_or_0103 = 0x7f1100cd;

    public static int device_connection_has_been_disconnected = 0x7f1100ef;

    public static int device_firmware_version = 0x7f1100f0;

    public static int device_is_missing_ota_bluetooth_service = 0x7f1100f1;

    public static int disconnect_after_return = 0x7f1100f5;

    public static int disconnect_value = 0x7f1100f6;

    public static int enable_disconnect_abnormally = 0x7f1100f8;

    public static int enable_failed_disconnection = 0x7f1100f9;

    public static int enable_failed_reconnect = 0x7f1100fa;

    public static int encrypted_ota_intermediate_processing = 0x7f1100fb;

    public static int feature_confirmed_sbh_app_mode = 0x7f110101;

    public static int feature_confirmed_slb_upgrade_mode = 0x7f110102;

    public static int feature_enable_succeeds_the_slb_device_is_ready = 0x7f110103;

    public static int feature_enable_successful_sbh_app_is_ready = 0x7f110104;

    public static int feature_enable_successful_sbh_ota_is_ready = 0x7f110105;

    public static int features_confirmed_sbh_ota_mode = 0x7f110106;

    public static int firmware_check_failed = 0x7f11010a;

    public static int first_device_for_file_segmentation = 0x7f11010b;

    public static int get_firmware_version = 0x7f110130;

    public static int handover_ota_disconnect = 0x7f11013a;

    public static int if_the_firmware_check_fails_disconnect_the_device_and_reconnect_the_device = 0x7f11013e;

    public static int if_the_slb_key_is_verified_the_upgrade_starts = 0x7f11013f;

    public static int modifying_the_mtu_the_connection_is_disconnected_abnormally = 0x7f11017c;

    public static int no_upgrade_device = 0x7f1101c2;

    public static int no_upgrade_device_not_process = 0x7f1101c3;

    public static int no_upgrade_file = 0x7f1101c4;

    public static int normal_connection = 0x7f1101c5;

    public static int not_being_upgraded = 0x7f1101c6;

    public static int notify_enable_failed = 0x7f1101c7;

    public static int number_of_connected_devices = 0x7f1101c8;

    public static int ota_response_error = 0x7f1101ca;

    public static int progress_value = 0x7f1101d0;

    public static int re_enable_notify = 0x7f11021f;

    public static int ready_to_reconnect = 0x7f110220;

    public static int received_0102_disconnected = 0x7f110221;

    public static int received_data = 0x7f110222;

    public static int reconnecting = 0x7f110223;

    public static int reconnecting_for_the_second_time = 0x7f110224;

    public static int secondary_scan = 0x7f110232;

    public static int slb_key_verification_first_step = 0x7f110235;

    public static int slb_key_verification_step_three = 0x7f110236;

    public static int slb_key_verification_step_two = 0x7f110237;

    public static int start_key_verification = 0x7f110238;

    public static int start_the_single_bank_ota_upgrade = 0x7f110239;

    public static int start_upgrade = 0x7f11023a;

    public static int the_aes_encryption_authentication_fails_procedure = 0x7f11023f;

    public static int the_app_mode_ends_wait_for_the_second_scan = 0x7f110240;

    public static int the_connection = 0x7f110241;

    public static int the_connection_is_successful_and_the_service_is_being_discovered = 0x7f110242;

    public static int the_connection_is_successful_discover_service = 0x7f110243;

    public static int the_device_address_can_be_scanned_twice = 0x7f110244;

    public static int the_device_address_was_scanned_and_updated = 0x7f110245;

    public static int the_device_is_abnormal = 0x7f110246;

    public static int the_device_is_abnormally_disconnected_error_message = 0x7f110247;

    public static int the_device_is_disconnected_when_the_number_of_reconnections_exceeds_the_maximum = 0x7f110248;

    public static int the_device_is_not_supported_the_mtu_size_is_inconsistent = 0x7f110249;

    public static int the_device_meets_the_conditions = 0x7f11024a;

    public static int the_device_timed_out_reconnect_the_device = 0x7f11024b;

    public static int the_firmware_device_cannot_be_upgraded = 0x7f11024c;

    public static int the_maximum_number_of_connections_is_reached = 0x7f11024d;

    public static int the_service_is_disconnected_abnormally_procedure = 0x7f11024e;

    public static int the_service_timed_out_and_reconnect = 0x7f11024f;

    public static int unable_to_connect_device = 0x7f11025c;

    public static int unknown_state = 0x7f11025d;

    public static int upgrade_complete_wait_for_disconnect = 0x7f110261;

    public static int upgrade_successfully_disconnected = 0x7f110262;

    public static int write_22_device_does_not_respond_disconnected = 0x7f110264;

    public static int write_22_device_does_not_respond_disconnected_reconnect = 0x7f110265;

    public static int write_succeeded_04 = 0x7f110266;
  }
}
